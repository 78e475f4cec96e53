/*
 * Lists the user's score records page by page, grouped under month header rows, with a time-range
 * filter. The refresh, load-more and filter-dialog handlers each adjust the shared paging state
 * (pageCount, type, month) and then call getData. getData posts that state to the login API.
 * onNext feeds each record into helper, inserting a header row whenever the month changes, then
 * copies helper's accumulated rows into mList for the adapter. helper is cleared only on page 1,
 * so later pages append, and month carries over between pages so headers are not repeated.
 */
package com.ixdavo.infuneye.ui.me.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.reflect.TypeToken;
import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.databinding.ActivityIntegralHistoryBinding;
import com.ixdavo.infuneye.dto.CommonParamsDto;
import com.ixdavo.infuneye.dto.IntegralHistoryDto;
import com.ixdavo.infuneye.dto.MultipleTypeData;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.interfaces.OnItemClickListener;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.ui.interesting.activity.IntrestDetailActivity;
import com.ixdavo.infuneye.ui.me.adapter.IntegralAdapter;
import com.ixdavo.infuneye.util.DebugLog;
import com.ixdavo.infuneye.util.JsonUtils;
import com.ixdavo.infuneye.util.MultipleTypeDataHelper;
import com.ixdavo.infuneye.util.StringHelper;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;
import com.ixdavo.infuneye.widget.SelectTimeDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IntegralHistoryActivity extends BaseDatabindActivity<ActivityIntegralHistoryBinding> {
    private SelectTimeDialog dialog = null;
    /**
     * Sent to the server as the page size. The end-of-data test in onNext compares against a
     * literal 10, so the two values have to match.
     */
    private int pageSize = 10;
    /**
     * 1-based page number. Refresh and filter reset it to 1, load-more increments it, and an error
     * steps it back.
     */
    private int pageCount = 1;
    /**
     * Sent as timeFrame: 0 for the "all" choice, and 3 or 6 for the recent-months choices in the
     * dialog.
     */
    private int type = 0;
    private List<MultipleTypeData> mList = new ArrayList<>();
    /**
     * Month string of the last record placed in helper; a record whose month differs gets a header
     * row first. It is reset to empty so the first record of a new list always gets a header.
     */
    String month = "";
    private IntegralAdapter mAdapter;
    private int monthCount = 0;
    /**
     * Holds every row loaded since the last page-1 response, across pages. mList is rebuilt from
     * it after each successful response.
     */
    private MultipleTypeDataHelper helper = new MultipleTypeDataHelper();
    /**
     * map, requestDto and paramsDto are reused for every request. getData clears map and
     * overwrites the DTO fields.
     */
    HashMap<String, String> map = new HashMap<>();
    RequestDto requestDto = new RequestDto();
    CommonParamsDto paramsDto = new CommonParamsDto();
    /**
     * Total score of the last record in the latest non-empty response, shown in tvTotal.
     */
    private String integral;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_integral_history;
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.black));
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.white)));
        viewBinding.refreshLayout.setRefreshHeader(new MaterialHeader(this));
        mAdapter = new IntegralAdapter(mList);
        viewBinding.recyclerView.setAdapter(mAdapter);
        // The first load is started by autoRefresh through the refresh listener rather than by a
        // direct getData call.
        viewBinding.refreshLayout.autoRefresh();
        viewBinding.recyclerView.loadMoreFinish(false, true);
        viewBinding.recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initListener() {
        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.ivSelect.setOnClickListener(this);
        viewBinding.llType.setOnClickListener(this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object position) {
                int pos = (int) position;
                MultipleTypeData multipleTypeData = mList.get(pos);
                // Header and record rows both hold an IntegralHistoryDto, so this cast works for
                // either. Header rows are built without a goodId, so only records that carry one
                // open the detail screen.
                IntegralHistoryDto data = (IntegralHistoryDto) multipleTypeData.getData();
                if (!StringHelper.isEmpty(data.getGoodId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.getGoodId());
                    startActivity(IntrestDetailActivity.class, bundle);
                }
            }
        });
        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts paging and month grouping, and re-enables load-more, which an earlier
                // short or empty page may have turned off. finishRefresh(1000) ends the indicator
                // on a timer, not when the response arrives.
                pageCount = 1;
                month = "";
                monthCount = 0;
                refreshLayout.finishRefresh(1000);
                refreshLayout.setEnableLoadMore(true);
                getData();
            }
        });
        viewBinding.refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page number is advanced before the fetch, so getData requests the next page.
                refreshLayout.finishLoadmore(1000);
                pageCount++;
                getData();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                finish();
            }
            break;
            case R.id.ll_type:
            case R.id.iv_select: {
                // The dialog is built once and reused. Each choice sets the time frame, restarts
                // at page 1 and clears month, so the new list starts with a header row.
                if (dialog == null) {
                    dialog = new SelectTimeDialog(IntegralHistoryActivity.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.tv_all: {
                                    viewBinding.tvType.setText("全部");
                                    type = 0;
                                    month = "";
                                    pageCount = 1;
                                    getData();
                                }
                                break;
                                case R.id.tv_three_month: {
                                    viewBinding.tvType.setText("最近三个月");
                                    type = 3;
                                    month = "";
                                    pageCount = 1;
                                    getData();
                                }
                                break;
                                case R.id.tv_six_month: {
                                    viewBinding.tvType.setText("最近六个月");
                                    type = 6;
                                    pageCount = 1;
                                    month = "";
                                    getData();
                                }
                                break;
                            }
                        }
                    });
                }
                dialog.show();
            }
            break;
        }
    }

    private void getData() {
        // Cleared because the map field is reused between requests.
        map.clear();
        // Re-enables load-more for any first-page request, including filter changes, which do not
        // pass through the refresh listener.
        if (pageCount == 1) {
            viewBinding.refreshLayout.setEnableLoadMore(true);
        }
        requestDto.setYfy_header(getHeadEntity());
        paramsDto.setPageNo(pageCount);
        paramsDto.setPageSize(pageSize);
        paramsDto.setTimeFrame(type);
        requestDto.setYfy_body(paramsDto);
        map.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));
        ApiManager.getLoginApi()
                .getScoreRecord(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<List<IntegralHistoryDto>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<List<IntegralHistoryDto>> listApiResponseBody) {
                        DebugLog.i("IntegralHistoryActivity->onNext:" + listApiResponseBody.toString());
                        if (listApiResponseBody.getYfy_check().getStatus() == 0) {
                            Type type = new TypeToken<List<IntegralHistoryDto>>() {
                            }.getType();
                            List<IntegralHistoryDto> dtoList = listApiResponseBody.getResponseListData(type);
                            // mList is rebuilt from helper after every response, and helper holds
                            // all pages so far. Clearing helper only on page 1 is what lets later
                            // pages append.
                            mList.clear();
                            if (pageCount == 1) {
                                helper.clear();
                                // An empty first page turns off load-more and shows the
                                // empty-state layout. The layout is hidden again only when a later
                                // first page returns data.
                                if (dtoList == null || dtoList.size() == 0) {
                                    viewBinding.refreshLayout.setEnableLoadMore(false);
                                    viewBinding.layoutEmpty.llNull.setVisibility(View.VISIBLE);
                                    viewBinding.layoutEmpty.nullIcon.setImageResource(R.mipmap.empty_yanzhi);
                                    viewBinding.layoutEmpty.nullText.setText("还没有获得任何颜值的记录哦\n快去发布趣物获取颜值吧");
                                } else {
                                    viewBinding.layoutEmpty.llNull.setVisibility(View.GONE);
                                }
                            }
                            if (dtoList != null && dtoList.size() > 0) {
                                // A page shorter than 10 is treated as the last one. A full page
                                // of exactly 10 leaves load-more on; if the next page then comes
                                // back empty, it adds no rows.
                                if (dtoList.size() < 10) {
                                    viewBinding.refreshLayout.setEnableLoadMore(false);
                                }
                                for (IntegralHistoryDto dto : dtoList) {
                                    integral = String.valueOf(dto.getTotalScore());
                                    // Example: with month empty, records from months A, A, B
                                    // produce rows header A, A1, A2, header B, B1. If the next
                                    // page starts with B, month is still B, so no duplicate header
                                    // is added.
                                    if (!month.equals(dto.getMonthTimeStr())) {
                                        monthCount++;
                                        IntegralHistoryDto monthDto = new IntegralHistoryDto();
                                        monthDto.setMonthTotalScore(dto.getMonthTotalScore());
                                        monthDto.setMonthTimeStr(dto.getMonthTimeStr());
                                        helper.add(0, monthDto);
                                    }
                                    helper.add(1, dto);
                                    month = dto.getMonthTimeStr();
                                }
                                // Shows the totalScore of the last record on this page.
                                viewBinding.tvTotal.setText("" + integral);
                            }
                            mList.addAll(helper.getDatas());
                            DebugLog.i("IntegralHistoryActivity->onNext:listSize=" + mList.size());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Any non-zero status shows the server's description and closes the
                            // screen.
                            showToast(listApiResponseBody.getYfy_check().getDesc());
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                        // Undoes the load-more increment so a retry asks for the same page again.
                        // Page 1 stays at 1.
                        if (pageCount > 1) {
                            pageCount--;
                        }
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
