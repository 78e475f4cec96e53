/*
 * Pages through the activities the user takes part in and opens one when its row is tapped.
 * initView builds the list over alldataList and loads page 1; the refresh and load-more listeners
 * change mCount and call getList again. Each request passes through params, which wraps a body in
 * the yfy_data envelope, and through call, which checks the response status and hands only
 * successes to a SuccessObserver. A tap first fetches the activity's detail, and the detail's
 * status picks either the web page or the teams list as the screen to open.
 */
package com.ixdavo.infuneye.ui.me.activity;

import android.os.Bundle;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.databinding.ActivityCommentListBinding;
import com.ixdavo.infuneye.dto.ActDetaliDto;
import com.ixdavo.infuneye.dto.CommonParamsDto;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.entity.ActEntity;
import com.ixdavo.infuneye.entity.NullableData;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.ui.activities.activity.ActivitiesListActivity;
import com.ixdavo.infuneye.ui.activities.adapter.ActivitesRecyclerViewAdapter;
import com.ixdavo.infuneye.util.JsonUtils;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The activities the user takes part in. A row loads the activity's detail and opens it: its web
 * page before it starts, its teams once it has started.
 */
public class MyActivity extends BaseDatabindActivity<ActivityCommentListBinding> {
    /**
     * The adapter holds this same list: getList clears and fills it, then notifies. The field is
     * final, so the adapter never loses sight of it.
     */
    private final List<ActEntity> alldataList = new ArrayList<>();
    private ActivitesRecyclerViewAdapter mAdapter;
    /**
     * Current page number, starting at 1; refresh resets it and load-more raises it before
     * fetching.
     */
    private int mCount = 1;
    /**
     * Page size sent with every request, and also used to tell a full page from the last one.
     */
    private final int max = 10;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void initView() {
        viewBinding.layoutCommonHeader.tvTitle.setText(R.string.my_activity);
        // The recycler view's own pull and push refresh are turned off, so the surrounding
        // refreshLayout handles both gestures.
        viewBinding.pullLoadMoreRecyclerView.setPushRefreshEnable(false);
        viewBinding.pullLoadMoreRecyclerView.setPullRefreshEnable(false);
        viewBinding.pullLoadMoreRecyclerView.setLinearLayout();
        viewBinding.refreshLayout.setRefreshHeader(new MaterialHeader(this));
        mAdapter = new ActivitesRecyclerViewAdapter(alldataList, false);
        viewBinding.pullLoadMoreRecyclerView.setAdapter(mAdapter);
        getList();
    }

    @Override
    protected void initListener() {
        viewBinding.layoutCommonHeader.ivBack.setOnClickListener(this);
        mAdapter.setOnItemClickListener(new ActivitesRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The row position indexes alldataList, which is the list the adapter shows.
                openActivity(alldataList.get(position).getID());
            }
        });
        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(1000) closes the header after a fixed delay, not when the request
                // returns. Load-more is turned back on because an earlier short page may have
                // turned it off.
                refreshLayout.finishRefresh(1000);
                refreshLayout.setEnableLoadMore(true);
                mCount = 1;
                getList();
            }
        });
        viewBinding.refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // A short page means nothing is left. With mCount 2 and 17 items, 17 < 20, so
                // load-more stops; with 20 items, mCount becomes 3 and page 3 is fetched.
                if (alldataList.size() < mCount * max) {
                    refreshLayout.finishLoadmore();
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.finishLoadmore(1000);
                    mCount++;
                    getList();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    private Map<String, String> params(Object body) {
        RequestDto requestDto = new RequestDto();
        requestDto.setYfy_header(getHeadEntity());
        requestDto.setYfy_body(body);
        Map<String, String> map = new HashMap<>();
        map.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));
        return map;
    }

    /**
     * Wraps a request with the shared threading, disposal and status handling. onSuccess receives
     * only onNext, and only for status 0; its other callbacks are never called from here.
     */
    private <T> void call(Observable<ApiResponseBody<T>> observable, final Observer<ApiResponseBody<T>> onSuccess) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<T> value) {
                        // -2 opens LoginActivity and finishes this screen; any other non-zero
                        // status shows desc as a toast.
                        switch (value.getYfy_check().getStatus()) {
                            case 0:
                                onSuccess.onNext(value);
                                break;
                            case -2:
                                startActivity(LoginActivity.class, null);
                                finish();
                                break;
                            default:
                                showToast(value.getYfy_check().getDesc());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void getList() {
        CommonParamsDto paramsDto = new CommonParamsDto();
        paramsDto.setPageNo(mCount);
        paramsDto.setPageSize(max);
        call(ApiManager.getLoginApi().myActivity(params(paramsDto)), new SuccessObserver<List<ActEntity>>() {
            @Override
            public void onNext(ApiResponseBody<List<ActEntity>> value) {
                List<ActEntity> list = value.getResponseListData(new TypeToken<List<ActEntity>>() {
                }.getType());
                // Page 1 replaces the list, so a refresh drops the old rows only once the new page
                // has arrived. The empty-state picture and text are set when page 1 is null or
                // empty, and cleared otherwise.
                if (mCount == 1) {
                    alldataList.clear();
                    viewBinding.pullLoadMoreRecyclerView.setNullableData(list == null || list.isEmpty()
                            ? new NullableData(R.mipmap.empty_activity, getString(R.string.no_my_activity)) : null);
                }
                // A null list adds nothing, but the adapter is still notified.
                if (list != null) {
                    alldataList.addAll(list);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void openActivity(final String id) {
        CommonParamsDto paramsDto = new CommonParamsDto();
        paramsDto.setActivityId(id);
        call(ApiManager.getLoginApi().activityDetail(params(paramsDto)), new SuccessObserver<ActDetaliDto>() {
            @Override
            public void onNext(ApiResponseBody<ActDetaliDto> value) {
                ActDetaliDto detail = value.getResponseData(ActDetaliDto.class);
                Bundle bundle = new Bundle();
                // Status 0 opens the page at the base URL plus share/activity-detail/ plus the id
                // in the web view, titled with the activity name; any other status opens
                // ActivitiesListActivity with the id.
                if (detail.getStatus() == 0) {
                    bundle.putString("WEBACTIVITY_URL_KEY", ApiManager.getBaseUrl() + "share/activity-detail/" + id);
                    bundle.putString("WEBACTIVITY_TITLE_KEY", detail.getName());
                    startActivity(WebViewLoadHtmlActivity.class, bundle);
                } else {
                    bundle.putString("id", id);
                    startActivity(ActivitiesListActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Gives the observers passed to call empty callbacks, so each one overrides only onNext; call
     * handles subscription and errors itself.
     */
    private abstract static class SuccessObserver<T> implements Observer<ApiResponseBody<T>> {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    }
}
