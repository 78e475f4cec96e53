/*
 * Shows a paged points leaderboard with the current user's own row and a header for the top three.
 * requestData sends the page number and size, wrapped in a header/body JSON under one form key,
 * and handles the reply on the main thread. The first page replaces the list and fills the
 * top-three header; later pages are appended. Paging state is shared: onLoadMore advances mCount
 * before the request, and loadFailed rolls it back. The click handlers read mine, topThree and
 * dataList as the last successful response left them.
 */
package com.ixdavo.infuneye.ui.activities.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.databinding.ActivityRankingsBinding;
import com.ixdavo.infuneye.dto.CommonParamsDto;
import com.ixdavo.infuneye.dto.PersonalRankResult;
import com.ixdavo.infuneye.dto.RankDto;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.interfaces.AppBarStateChangeListener;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.ui.activities.adapter.RankingsAdapter;
import com.ixdavo.infuneye.util.DebugLog;
import com.ixdavo.infuneye.util.ImageLoader;
import com.ixdavo.infuneye.util.JsonUtils;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;
import com.ixdavo.infuneye.widget.PullLoadMoreRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:我的-排行
 */

public class RankingsActivity extends BaseDatabindActivity<ActivityRankingsBinding> implements PullLoadMoreRecyclerView.PullLoadMoreListener {

    /**
     * Renders dataList, which is the same list instance, so changes to it show after
     * notifyDataSetChanged.
     */
    private RankingsAdapter mAdapter;
    /**
     * Page size sent with each request.
     */
    private int max = 10;
    /**
     * One-based page number of the latest request; it rises before a load-more and falls back if
     * that load fails.
     */
    private int mCount = 1;
    private List<RankDto> dataList = new ArrayList<>();
    /**
     * Current user's entry from the latest successful response; it stays null until one arrives.
     */
    RankDto mine;
    /**
     * Filled only from a first page with at least three entries; the header avatar clicks index
     * into it.
     */
    private List<RankDto> topThree = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_rankings;
    }

    @Override
    public void initView() {
        viewBinding.pullLoadMoreRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(true);
        // Pull-to-refresh is off, so only the load-more footer asks for further pages.
        viewBinding.pullLoadMoreRecyclerView.setPullRefreshEnable(false);
        viewBinding.pullLoadMoreRecyclerView.setFooterViewText("正在加载...");
        viewBinding.pullLoadMoreRecyclerView.setLinearLayout();
        viewBinding.pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        mAdapter = new RankingsAdapter(dataList);
        viewBinding.pullLoadMoreRecyclerView.setAdapter(mAdapter);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The collapsing toolbar's own title is blanked, and the separate title view is used so
        // its color can follow the app bar state.
        viewBinding.collapsingToolbarLayout.setTitle("");
        viewBinding.title.setText("排行榜");
        // Loads page 1 as soon as the views are set up.
        getData();
    }

    @Override
    protected void initListener() {
        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.rankingHeader.ivTop1.setOnClickListener(this);
        viewBinding.rankingHeader.ivTop2.setOnClickListener(this);
        viewBinding.rankingHeader.ivTop3.setOnClickListener(this);


        viewBinding.appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Expanded and in-between states show a white title and white back icon over the
                // header; only a fully collapsed bar switches both to dark.
                if (state == State.EXPANDED) {
                    viewBinding.title.setTextColor(Color.WHITE);
                    viewBinding.ivBackIcon.setImageResource(R.mipmap.back_w);
                } else if (state == State.COLLAPSED) {
                    viewBinding.title.setTextColor(Color.BLACK);
                    viewBinding.ivBackIcon.setImageResource(R.mipmap.back_left);
                } else {
                    viewBinding.title.setTextColor(Color.WHITE);
                    viewBinding.ivBackIcon.setImageResource(R.mipmap.back_w);
                }
            }
        });

        mAdapter.setOnItemClickListener(new RankingsAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos) {
                Bundle bundle = new Bundle();
                // Positions map straight to dataList, which on the first page no longer holds the
                // three header entries.
                bundle.putString("id", dataList.get(pos).getId());
                startActivity(MemberDetailActivity.class, bundle);
            }
        });

        viewBinding.itemRankings.llMine.setOnClickListener(this);
    }

    /**
     * Thin wrapper so every caller goes through requestData.
     */
    private void getData() {
        requestData();
    }

    private void requestData() {
        Map<String, String> map = new HashMap<>();
        CommonParamsDto baseParamsDto = new CommonParamsDto();
        RequestDto requestDto = new RequestDto();
        // With max 10 and mCount 2, the request asks for entries 11–20.
        baseParamsDto.setPageSize(max);
        baseParamsDto.setPageNo(mCount);
        requestDto.setYfy_header(getHeadEntity());
        requestDto.setYfy_body(baseParamsDto);
        // The whole header-plus-body request is serialised into one JSON string under the
        // "yfy_data" form field.
        map.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));
        DebugLog.i("sjz==rank=" + JsonUtils.getJsonFromObject(map));
        // The request runs on an IO thread, and results are delivered on the main thread so onNext
        // and onError can update views.
        ApiManager.getLoginApi().myRank(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<PersonalRankResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the base class's compositeDisposable.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<PersonalRankResult> body) {

                        DebugLog.i("sjz==rank=" + body.toString());

                        int status = body.getYfy_check().getStatus();
                        // -2: not logged in, 0: success, anything else: failure
                        if (status == -2) {
                            // A -2 status opens login and closes this screen.
                            startActivity(LoginActivity.class, null);
                            finish();
                        } else if (status != 0) {
                            showToast(body.getYfy_check().getDesc());
                            // Rolls back the page counter and ends the footer, so the same page
                            // can be requested again.
                            loadFailed();
                        } else {
                            PersonalRankResult mResult = body.getYfy_check().getData(PersonalRankResult.class);
                            List<RankDto> listDto = mResult.getScoreList();
                            mine = mResult.getUser();
                            // The score is turned into text with ".0" removed, so a score printed
                            // as 120.0 shows as 120积分.
                            viewBinding.itemRankings.tvIntegral.setText(String.valueOf(mine.getTotal_score()).replace(".0", "") + "积分");
                            viewBinding.itemRankings.tvName.setText(mine.getName());
                            viewBinding.itemRankings.tvRank.setText(mine.getRank());
                            ImageLoader.getInstance().displayUrl(mine.getHead_portrait_dfs(), viewBinding.itemRankings.imgUserIcon);
                            // Page 1 replaces the list; every later page is appended to it.
                            if (mCount == 1)
                                dataList.clear();
                            if (listDto != null && listDto.size() > 0) {
                                // The first three entries of page 1 go to the header, and
                                // removeAll drops them from the list so they are not shown twice.
                                if (mCount == 1 && listDto.size() >= 3) {
                                    topThree.add(listDto.get(0));
                                    topThree.add(listDto.get(1));
                                    topThree.add(listDto.get(2));
                                    listDto.removeAll(topThree);
                                    ImageLoader.getInstance().displayUrl(topThree.get(0).getHead_portrait_dfs(), viewBinding.rankingHeader.ivTop1);
                                    ImageLoader.getInstance().displayUrl(topThree.get(1).getHead_portrait_dfs(), viewBinding.rankingHeader.ivTop2);
                                    ImageLoader.getInstance().displayUrl(topThree.get(2).getHead_portrait_dfs(), viewBinding.rankingHeader.ivTop3);
                                    viewBinding.rankingHeader.tvTop1.setText(topThree.get(0).getName());
                                    viewBinding.rankingHeader.tvTop2.setText(topThree.get(1).getName());
                                    viewBinding.rankingHeader.tvTop3.setText(topThree.get(2).getName());
                                    viewBinding.rankingHeader.tvIntegra1.setText(String.valueOf(topThree.get(0).getTotal_score()).replace(".0", "") + "积分");
                                    viewBinding.rankingHeader.tvIntegral2.setText(String.valueOf(topThree.get(1).getTotal_score()).replace(".0", "") + "积分");
                                    viewBinding.rankingHeader.tvIntegra3.setText(String.valueOf(topThree.get(2).getTotal_score()).replace(".0", "") + "积分");
                                }
                                dataList.addAll(listDto);
                            }
                            // Redraws the list and ends the load-more footer.
                            mAdapter.notifyDataSetChanged();
                            // Ends the load-more footer.
                            viewBinding.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugLog.i("sjz==rank=e=" + e.getMessage());

                        // A network or parsing error is handled like a failed status: toast the
                        // message, then roll back the page.
                        showToast(e.getMessage());
                        loadFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void onRefresh() {
        setRefresh();
        getData();
    }

    @Override
    public void onLoadMore() {
        // Advances to the next page before requesting it; after page 1, this asks for page 2.
        mCount++;
        getData();
    }

    /**
     * Resets to page 1 and requests it, so the response clears dataList before refilling it.
     */
    private void setRefresh() {
        mCount = 1;
        getData();
    }

    private void loadFailed() {
        // Undoes the increment from onLoadMore: a failed page 3 sets mCount back to 2, so the next
        // load-more asks for page 3 again. Page 1 is never reduced.
        if (mCount > 1) {
            mCount--;
        }
        viewBinding.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void onClick(View v) {
        // Carries the member id that MemberDetailActivity opens.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            //返回点击事件
            case R.id.iv_back:
                finish();
                break;
            //我的详情
            case R.id.item_rankings:
                // mine is set only by a successful response.
                bundle.putString("id", mine.getId());
                startActivity(MemberDetailActivity.class, bundle);
                break;
            //第一名
            case R.id.iv_top1:
                // topThree has entries only after a first page with at least three rankings.
                bundle.putString("id", topThree.get(0).getId());
                startActivity(MemberDetailActivity.class,bundle);
                break;
            //第二名
            case R.id.iv_top2:
                bundle.putString("id", topThree.get(1).getId());
                startActivity(MemberDetailActivity.class,bundle);
                break;
            //第三名
            case R.id.iv_top3:
                bundle.putString("id", topThree.get(2).getId());
                startActivity(MemberDetailActivity.class,bundle);
                break;
            default:
                break;
        }
    }


}
