/*
 * Lists new-follower messages page by page: getData posts a JSON-wrapped query for message type 2
 * and appends each returned page to alldataList, which the adapter displays and item clicks index
 * into. The SmartRefresh layout drives paging: pull-to-refresh resets mCount to 1 and reloads, and
 * load-more advances mCount only while the last page came back full. A status of -2 sends the user
 * to LoginActivity and closes this screen, and other non-zero statuses show the server's
 * description.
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
import com.ixdavo.infuneye.interfaces.OnItemClickListener;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.ui.activities.activity.MemberDetailActivity;
import com.ixdavo.infuneye.ui.me.adapter.FocusMessageAdapter;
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
 * 新增关注
 *
 */

public class NewFocusActivity extends BaseDatabindActivity<ActivityCommentListBinding> {

    /**
     * One-based page number sent as pageNo; a value of 1 also tells the response handler to start
     * a fresh list.
     */
    private int mCount=1;
    private FocusMessageAdapter messageAdapter;
    /**
     * Holds every page loaded so far, in server order, so an adapter position maps directly to an
     * index here.
     */
    private List<MessageDto> alldataList=new ArrayList<>();

    @Override
    protected void initView() {
        viewBinding.layoutCommonHeader.tvTitle.setText("新增关注");
        viewBinding.pullLoadMoreRecyclerView.setPushRefreshEnable(false);
        viewBinding.pullLoadMoreRecyclerView.setPullRefreshEnable(false);
        viewBinding.pullLoadMoreRecyclerView.setLinearLayout();
        viewBinding.refreshLayout.setRefreshHeader(new MaterialHeader(this));
        viewBinding.pullLoadMoreRecyclerView.setLinearLayout();
        // This only starts the request; results are delivered on the main thread after initView
        // returns, by which time the adapter below exists.
        getData();
        messageAdapter=new FocusMessageAdapter();
        viewBinding.pullLoadMoreRecyclerView.setAdapter(messageAdapter);

    }

    @Override
    protected void initListener() {
        viewBinding.layoutCommonHeader.ivBack.setOnClickListener(this);
        messageAdapter.setOnItemClickListener(new OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(Integer integer) {
                // The clicked position indexes alldataList, and the message's targetId is passed
                // as "id" to the member detail screen.
                MessageDto messageDto=alldataList.get(integer);
                Bundle bundle=new Bundle();
                bundle.putString("id",messageDto.getTargetId());
                startActivity(MemberDetailActivity.class,bundle);
            }
        });
        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after a fixed 1000 ms delay, whenever the request itself
                // finishes.
                refreshlayout.finishRefresh(1000);
                refreshlayout.setEnableLoadMore(true);//是否启用加载功能
                mCount = 1;
                getData();

            }
        });
        viewBinding.refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // A page counts as full only if the list holds mCount*10 items. For example, with
                // exactly 10 after page 1, 10 < 10 is false, so mCount becomes 2 and page 2 is
                // fetched. If page 2 brings 4, then 14 < 20, so no page 3 is requested and
                // load-more stays off until the next refresh.
                if (alldataList.size() < mCount * 10) {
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

    /**
     * Builds a RequestDto whose header comes from getHeadEntity and whose body carries page size
     * 10, the current mCount and message type 2, then sends its JSON as the single form value
     * "yfy_data".
     */
    private void getData() {
        HashMap<String, String> hashMap = new HashMap<>();
        CommonParamsDto commonParamsDto = new CommonParamsDto();
        RequestDto yfy_body = new RequestDto();
        yfy_body.setYfy_header(getHeadEntity());
        commonParamsDto.setPageSize(10);
        commonParamsDto.setPageNo(mCount);
        commonParamsDto.setMessageType(2);
        yfy_body.setYfy_body(commonParamsDto);
        hashMap.put("yfy_data", JsonUtils.getJsonFromObject(yfy_body));
        ApiManager.getImApi().messageList(hashMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<List<MessageDto>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription to compositeDisposable hands it to the base
                        // activity's disposable set.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<List<MessageDto>> stringApiResponseBody) {
                        DebugLog.i("NewFocusActivity->onNext:=" + stringApiResponseBody.toString());
                        int status = stringApiResponseBody.getYfy_check().getStatus();
                        switch (status){
                            case 0://请求成功

                                List<MessageDto> messageDtos = stringApiResponseBody.getResponseListData(new TypeToken<List<MessageDto>>() {
                                }.getType());

                                //第一次请求数据时，重置列表，从第二处开始加载时，不需要重置列表
                                if (mCount == 1) {
                                    // Page 1 replaces the list object rather than clearing it, so
                                    // any earlier pages are dropped before this one is added.
                                    alldataList = new ArrayList<>();
                                    if (messageDtos.size() == 0) {
                                        NullableData nullableData = new NullableData(R.mipmap.quwufenlei_null_icon, "暂无更多数据哦");
                                        viewBinding.pullLoadMoreRecyclerView.setNullableData(nullableData);
                                    } else {
                                        viewBinding.pullLoadMoreRecyclerView.setNullableData(null);
                                    }
                                }
                                //将集合添加进总集合里
                                alldataList.addAll(messageDtos);
                                // The whole accumulated list is passed each time, not only the new
                                // page.
                                messageAdapter.updateData(alldataList);

                                break;
                            case -2:
                                startActivity(LoginActivity.class, null);
                                finish();
                                break;
                            default:
                                //请求失败
                                showToast(stringApiResponseBody.getYfy_check().getDesc());
                                break;
                        }
                        // Reached for every status, including -2 and failures, but not when
                        // onError fires.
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
