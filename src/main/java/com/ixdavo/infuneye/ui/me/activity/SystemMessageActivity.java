/*
 * Shows a paged list of system messages from the messaging API, with pull-to-refresh and
 * load-more. initView sets up the list and sends the first request. The refresh and load-more
 * listeners change the page counter mCount and call getData again. getData builds the request from
 * shared fields, runs it on the IO scheduler, and handles the reply on the main thread. Page 1
 * replaces alldataList, which backs the adapter, and later pages are appended to it.
 */
package com.ixdavo.infuneye.ui.me.activity;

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
import com.ixdavo.infuneye.ui.me.adapter.SystemMessageAdapter;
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

public class SystemMessageActivity extends BaseDatabindActivity<ActivityCommentListBinding> {
    private SystemMessageAdapter mAdapter;
    /**
     * mCount is the 1-based page number sent as pageNo, and max is the page size. Together they
     * also decide whether another page can exist.
     */
    private int mCount = 1;
    private int max = 10;
    private List<MessageDto> alldataList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void initView() {
        viewBinding.layoutCommonHeader.tvTitle.setText("系统消息");

        viewBinding.pullLoadMoreRecyclerView.setPushRefreshEnable(false);
        viewBinding.pullLoadMoreRecyclerView.setPullRefreshEnable(false);
        viewBinding.pullLoadMoreRecyclerView.setLinearLayout();
        viewBinding.refreshLayout.setRefreshHeader(new MaterialHeader(this));
        viewBinding.pullLoadMoreRecyclerView.setLinearLayout();
        // The request starts before mAdapter is assigned. The reply comes back through the
        // main-thread scheduler, so onNext runs only after initView has returned and the adapter
        // exists.
        getData();
        mAdapter = new SystemMessageAdapter(alldataList);
        viewBinding.pullLoadMoreRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        viewBinding.layoutCommonHeader.ivBack.setOnClickListener(this);
        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1000);
                // Load-more may have been switched off after a short page, so a refresh turns it
                // back on before reloading from page 1.
                refreshLayout.setEnableLoadMore(true);
                mCount = 1;
                getData();
            }
        });
        viewBinding.refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The list holds mCount * max items only when every page so far came back full.
                // For example, if page 1 returns 7 items, then 7 < 1 * 10, so there are no more
                // pages and load-more is disabled. If it returns 10 items, mCount becomes 2 and
                // page 2 is requested.
                if (alldataList.size() < mCount * max) {
                    refreshlayout.finishLoadmore();
                    refreshlayout.setEnableLoadMore(false);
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
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
        }
    }

    /**
     * Every getData call reuses these request objects. Each call clears the map and overwrites the
     * header, page fields and message type before serializing.
     */
    HashMap<String, String> map = new HashMap<>();
    CommonParamsDto paramsDto = new CommonParamsDto();
    RequestDto requestDto = new RequestDto();

    private void getData() {
        map.clear();
        requestDto.setYfy_header(getHeadEntity());
        paramsDto.setPageSize(max);
        paramsDto.setPageNo(mCount);
        paramsDto.setMessageType(0);
        requestDto.setYfy_body(paramsDto);
        String json = JsonUtils.getJsonFromObject(requestDto);
        DebugLog.i("SystemMessageActivity->getData请求体:" + json);
        map.put("yfy_data", json);
        // The request body goes as a single form value, the JSON string under the key yfy_data.
        ApiManager.getImApi().messageList(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<List<MessageDto>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is added to the base class's compositeDisposable.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<List<MessageDto>> value) {
                        DebugLog.i("SystemMessageActivity->onNext:=" + value.toString());
                        // Status 0 means success. Status -2 sends the user to the login screen and
                        // closes this one. Any other status shows the server's description as a
                        // toast.
                        switch (value.getYfy_check().getStatus()) {
                            case 0:
                                List<MessageDto> responseListData = value.getResponseListData(new TypeToken<List<MessageDto>>() {
                                }.getType());
                                // Page 1 clears the list first, so a refresh replaces old items
                                // instead of adding to them. An empty or null first page shows the
                                // empty-state placeholder, and a non-empty one removes it.
                                if (mCount == 1) {
                                    alldataList.clear();
                                    if (responseListData == null || responseListData.size() == 0) {
                                        NullableData data = new NullableData(R.mipmap.quwufenlei_null_icon,
                                                "暂无更多数据哦");
                                        viewBinding.pullLoadMoreRecyclerView.setNullableData(data);
                                    } else {
                                        viewBinding.pullLoadMoreRecyclerView.setNullableData(null);
                                    }

                                }
                                // A null or empty later page adds nothing, and the list stays as
                                // it was.
                                if (responseListData != null && responseListData.size() > 0) {
                                    alldataList.addAll(responseListData);
                                }
                                mAdapter.notifyDataSetChanged();
                                break;
                            case -2:
                                startActivity(LoginActivity.class, null);
                                finish();
                                break;
                            default:
                                showToast(value.getYfy_check().getDesc());
                                break;
                        }
                        // This completes the list's loading state after every status branch. It is
                        // not reached when the request fails in onError.
                        viewBinding.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows the error message; the list and the refresh
                        // views are left unchanged.
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
