/*
 * Lists product-collection messages (message type 5) using the same paging scheme as the
 * new-follower list: getData sends page mCount of size max, and each success appends to
 * alldataList before the adapter is told to redraw. Refresh resets to page 1, and load-more asks
 * for the next page only while every page so far was full. The request map and DTOs are fields
 * reused by every call, and page 1 also toggles the empty-state view. Clicking an item opens the
 * detail screen for the goods id in the message's extend data.
 */
package com.ixdavo.infuneye.ui.me.activity;

import android.os.Bundle;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.databinding.ActivityCommentListBinding;
import com.ixdavo.infuneye.dto.CommonParamsDto;
import com.ixdavo.infuneye.dto.MessageDto;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.entity.NullableData;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.ui.interesting.activity.IntrestDetailActivity;
import com.ixdavo.infuneye.ui.me.adapter.ProductMessageAdapter;
import com.ixdavo.infuneye.util.DebugLog;
import com.ixdavo.infuneye.util.JsonUtils;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 产品收录
 *
 */
public class ProductCollectionActivity extends BaseDatabindActivity<ActivityCommentListBinding> {

    private int mCount=1;
    private ProductMessageAdapter mAdapter;
    /**
     * Page size used both in the request and in the load-more check, so changing it here keeps the
     * two in step.
     */
    private int max = 10;
    private List<MessageDto> alldataList=new ArrayList<>();

    /**
     * Shared by every getData call and overwritten each time: the map is cleared first, and the
     * DTOs get fresh header, page and type values.
     */
    HashMap<String, String> map = new HashMap<>();
    CommonParamsDto paramsDto = new CommonParamsDto();
    RequestDto requestDto = new RequestDto();

    @Override
    protected void initView() {
        viewBinding.layoutCommonHeader.tvTitle.setText("产品收录");
        viewBinding.pullLoadMoreRecyclerView.setPushRefreshEnable(false);
        viewBinding.pullLoadMoreRecyclerView.setPullRefreshEnable(false);
        viewBinding.pullLoadMoreRecyclerView.setLinearLayout();
        viewBinding.refreshLayout.setRefreshHeader(new MaterialHeader(this));
        viewBinding.pullLoadMoreRecyclerView.setLinearLayout();
        // The request starts before the adapter is built; its response is handled on the main
        // thread after initView returns.
        getData();
        // The adapter is given alldataList itself, which getData later clears and fills in place
        // rather than replacing.
        mAdapter = new ProductMessageAdapter(alldataList);
        viewBinding.pullLoadMoreRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        viewBinding.layoutCommonHeader.ivBack.setOnClickListener(this);
        mAdapter.setOnItemClickListener(new ProductMessageAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos) {
                MessageDto messageDto = alldataList.get(pos);
                Bundle bundle = new Bundle();
                // The detail screen receives the goods id from the message's extend data as "id",
                // not an id of the message itself.
                bundle.putString("id", messageDto.getExtend().getGoodsId());
                startActivity(IntrestDetailActivity.class, bundle);
            }
        });
        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(1000);
                refreshlayout.setEnableLoadMore(true);//是否启用加载功能
                mCount = 1;
                getData();

            }
        });
        viewBinding.refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // With max 10: after page 1 returns 10 items, 10 < 10 is false and page 2 is
                // requested. If page 2 brings 3, then 13 < 20 ends paging and disables load-more
                // until a refresh turns it back on.
                if (alldataList.size() < mCount * max) {
                    refreshlayout.finishLoadmore();
                    refreshlayout.setEnableLoadMore(false);//是否允许加载功能
                } else {
                    refreshlayout.finishLoadmore(1000);
                    mCount++;
                    getData();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void getData() {
        // Clearing leaves only the single "yfy_data" entry, since the map outlives each call.
        map.clear();
        requestDto.setYfy_header(getHeadEntity());
        paramsDto.setPageSize(max);
        paramsDto.setPageNo(mCount);
        // Message type 5 is the only body value that sets this query apart from the type-2 request
        // in NewFocusActivity.
        paramsDto.setMessageType(5);
        requestDto.setYfy_body(paramsDto);
        map.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));
        DebugLog.i("ProductCollectionActivity->getData:请求体：" + JsonUtils.getJsonFromObject(requestDto));
        ApiManager.getImApi().messageList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<List<MessageDto>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the base activity's compositeDisposable.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<List<MessageDto>> response) {
                        DebugLog.i("ProductCollectionActivity->onNext:=" + response.toString());
                        int status = response.getYfy_check().getStatus();
                        switch (status) {
                            case 0:
                                //请求成功
                                List<MessageDto> messageDtos = response.getResponseListData(new TypeToken<List<MessageDto>>() {
                                }.getType());

                                //第一次请求数据时，重置列表，从第二处开始加载时，不需要重置列表
                                if (mCount == 1) {
                                    // Cleared in place so the list object handed to the adapter in
                                    // initView stays the one being filled.
                                    alldataList.clear();
                                    // On page 1 a null list is treated the same as an empty one.
                                    if (messageDtos == null || messageDtos.size() == 0) {
                                        NullableData nullableData = new NullableData(R.mipmap.quwufenlei_null_icon, "暂无更多数据哦");
                                        viewBinding.pullLoadMoreRecyclerView.setNullableData(nullableData);
                                    } else {
                                        viewBinding.pullLoadMoreRecyclerView.setNullableData(null);
                                    }
                                }
                                //将集合添加进总集合里
                                if (messageDtos != null && messageDtos.size() > 0) {
                                    // A null or empty page leaves the list unchanged; on later
                                    // pages that makes the next load-more check see a short list
                                    // and stop.
                                    alldataList.addAll(messageDtos);
                                }
                                // Called for every successful page, including empty ones, so an
                                // empty refresh still redraws after the clear above.
                                mAdapter.notifyDataSetChanged();
                                break;
                            // Status -2 sends the user to LoginActivity and closes this screen
                            // instead of showing the list.
                            case -2:
                                startActivity(LoginActivity.class, null);
                                finish();
                                break;
                            default:
                                //请求失败
                                showToast(response.getYfy_check().getDesc());
                                break;
                        }
                        // Ends the recycler's loading state for every status, though not when
                        // onError runs.
                        viewBinding.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        //连接服务器失败
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_comment_list;
    }
}
