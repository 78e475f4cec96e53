/*
 * Shows a paged list of activities with pull-to-refresh and load-more, fetching each page from the
 * login API as a JSON payload and merging the results into one list that backs the adapter. A
 * refresh resets the page counter to 1 and reloads, while load-more advances the page unless the
 * loaded rows fall short of full pages. Taps open either a web detail page or a list screen,
 * depending on the activity's status. A broadcast receiver registered in initView redraws the list
 * until onDestroy unregisters it.
 */
package com.ixdavo.infuneye.ui.activities.fragment;

import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.base.BaseDatabindFragment;
import com.ixdavo.infuneye.broadcastReceiver.ActivityReceiver;
import com.ixdavo.infuneye.databinding.FragmentActivitesBinding;
import com.ixdavo.infuneye.dto.CommonParamsDto;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.entity.ActEntity;
import com.ixdavo.infuneye.entity.NullableData;
import com.ixdavo.infuneye.interfaces.AdapterClickListener;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.ui.activities.activity.ActivitiesListActivity;
import com.ixdavo.infuneye.ui.activities.adapter.ActivitesRecyclerViewAdapter;
import com.ixdavo.infuneye.ui.me.activity.WebViewLoadHtmlActivity;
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
import java.util.Map;

public class ActivitiesFrag extends BaseDatabindFragment {

    private FragmentActivitesBinding fragmentActivitesBinding;
    private ActivitesRecyclerViewAdapter mActivitesRecyclerViewAdapter;
    /**
     * One-based page number sent as pageNo; reset by refresh and advanced by load-more.
     */
    private int mCount = 1;
    /**
     * Page size sent with every request, also used to judge whether more pages exist.
     */
    private int max = 10;
    private List<ActEntity> dataList = new ArrayList<>();
    /**
     * Accumulates every page loaded since the last refresh and is the adapter's own backing list,
     * so it is changed in place rather than reassigned.
     */
    private List<ActEntity> alldataList = new ArrayList<>();
    private Map<String, String> map = new HashMap<>();
    /**
     * Reused request objects; getList overwrites their header, page fields and body before each
     * call.
     */
    RequestDto requestDto = new RequestDto();
    CommonParamsDto paramsDto = new CommonParamsDto();
    private ActivityReceiver mReceiver;

    @Override
    @NonNull
    protected View getContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                  @Nullable Bundle savedInstanceState) {
        fragmentActivitesBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_activites, container, false);
        return fragmentActivitesBinding.getRoot();
    }

    @Override
    protected void initView() {
        // The inner recycler's own pull and push refresh are turned off so refreshLayout alone
        // drives refresh and load-more.
        fragmentActivitesBinding.pullLoadMoreRecyclerView.setPushRefreshEnable(false);
        fragmentActivitesBinding.pullLoadMoreRecyclerView.setPullRefreshEnable(false);
        fragmentActivitesBinding.pullLoadMoreRecyclerView.setLinearLayout();
        fragmentActivitesBinding.refreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        fragmentActivitesBinding.refreshLayout.autoRefresh();
        fragmentActivitesBinding.pullLoadMoreRecyclerView.setLinearLayout();
        // The adapter shares alldataList, so changing that list and calling notifyDataSetChanged
        // is how new rows appear.
        mActivitesRecyclerViewAdapter = new ActivitesRecyclerViewAdapter(alldataList, false);

        fragmentActivitesBinding.pullLoadMoreRecyclerView.setAdapter(mActivitesRecyclerViewAdapter);
        //注册广播
        mReceiver = new ActivityReceiver(new ActivityReceiver.RefreshStatusReceiver() {
            @Override
            public void onRefresh() {
                mActivitesRecyclerViewAdapter.notifyDataSetChanged();
                DebugLog.i("ActivitiesFrag->onRefresh:收到广播，刷新页面");
            }
        });
        IntentFilter filter = new IntentFilter("android.intent.action.infuneye.REFRESH_ACTIVITY");
        getActivity().registerReceiver(mReceiver, filter);
    }

    @Override
    protected void initListener() {
        mActivitesRecyclerViewAdapter.setOnItemClickListener(new ActivitesRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                ActEntity actEntity = alldataList.get(position);
                // Status 0 opens the activity's detail page in a web view; any other status opens
                // ActivitiesListActivity with the activity's ID.
                if (actEntity.getStatus() == 0) {
                    String path = ApiManager.getBaseUrl() + "share/activity-detail/" + actEntity.getID();
                    Bundle bundle = new Bundle();
                    bundle.putString("WEBACTIVITY_URL_KEY", path);
                    bundle.putString("WEBACTIVITY_TITLE_KEY", "活动详情");
                    startActivity(WebViewLoadHtmlActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", actEntity.getID());
                    startActivity(ActivitiesListActivity.class, bundle);
                }
                // The event count is sent after either branch, so every item tap is counted.
                coustomEventCount(10010);
            }

        });
        mActivitesRecyclerViewAdapter.setOnAdapterClickListener(new AdapterClickListener() {
            @Override
            public void onClick(int adapterId, int position) {
                ActEntity actEntity = alldataList.get(position);
                // Only status 1 reacts to this inner click, opening the winners page; other
                // statuses ignore it.
                if (actEntity.getStatus() == 1) {
                    String path = ApiManager.getBaseUrl() + "share/activity/" + actEntity.getID();
                    Bundle bundle = new Bundle();
                    bundle.putString("WEBACTIVITY_URL_KEY", path);
                    bundle.putString("WEBACTIVITY_TITLE_KEY", "查看获奖名单");
                    startActivity(WebViewLoadHtmlActivity.class, bundle);
                }
            }
        });


        fragmentActivitesBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh(1000) ends the header animation after a delay rather than waiting
                // for the network result.
                refreshLayout.finishRefresh(1000);
                // Load-more may have been switched off after a short page; because a refresh
                // starts again from page 1, it is re-enabled here.
                refreshLayout.setEnableLoadMore(true);
                mCount = 1;
                getList();
            }
        });
        fragmentActivitesBinding.refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                // fewer items than the pages loaded so far means there is nothing more to fetch
                if (alldataList.size() < mCount * max) {
                    // For example, with max 10 and mCount 2, 17 loaded items are below 20, so the
                    // last page was short and load-more is ended and disabled until the next
                    // refresh.
                    refreshLayout.finishLoadmore();
                    refreshLayout.setEnableLoadMore(false);
                    return;
                }
                refreshLayout.finishLoadmore(1000);
                // The counter moves forward before the request, so getList asks for the next page.
                mCount++;
                getList();
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    private void getList() {
        // The header and page fields are set first because the whole request is serialized to JSON
        // only after the body is attached.
        requestDto.setYfy_header(getHeadEntity());
        paramsDto.setPageNo(mCount);
        paramsDto.setPageSize(max);

        requestDto.setYfy_body(paramsDto);
        map.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));

        // The request runs on an io thread and its results arrive on the main thread, where the
        // views and lists are touched.
        ApiManager.getLoginApi()
                .activity(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<List<ActEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<List<ActEntity>> apiResponseBody) {
                        DebugLog.i("sjz===" + apiResponseBody.toString());
                        // Status 0 means success; -2 sends the user to the login screen and closes
                        // the host activity; any other status shows the server's description.
                        switch (apiResponseBody.getYfy_check().getStatus()) {
                            case 0:
                                dataList = apiResponseBody.getResponseListData(
                                        new TypeToken<List<ActEntity>>() {
                                        }.getType());
                                // Only the first page clears old rows and decides the empty state;
                                // later pages are appended, so an empty later page leaves the list
                                // as it is.
                                if (mCount == 1) {
                                    alldataList.clear();
                                    // A null or empty first page shows the empty-activity
                                    // placeholder, and a non-empty one removes it.
                                    if (dataList == null || dataList.size() == 0) {
                                        NullableData nullableData = new NullableData(R.mipmap.empty_activity, "暂时没有进行中的活动\n敬请期待");
                                        fragmentActivitesBinding.pullLoadMoreRecyclerView.setNullableData(nullableData);
                                    } else {
                                        fragmentActivitesBinding.pullLoadMoreRecyclerView.setNullableData(null);
                                    }
                                }
                                // A null page is skipped so nothing is added to alldataList.
                                if (dataList != null) {
                                    alldataList.addAll(dataList);
                                }
                                mActivitesRecyclerViewAdapter.notifyDataSetChanged();
                                break;
                            case -2:
                                startActivity(LoginActivity.class, null);
                                getActivity().finish();
                                break;
                            default:
                                showToast(apiResponseBody.getYfy_check().getDesc());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calls onComplete directly so the recycler's load state is reset on
                        // failure too, then shows the error message.
                        onComplete();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        fragmentActivitesBinding.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mReceiver is set only once initView has run, so this check skips unregistering when no
        // receiver was created.
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
        }
    }
}
