/*
 * Shows the user's teams in a paged list: activity teams first, then goods teams, each group after
 * its own header row. fetchTeamData posts a JSON request under the key "yfy_data" with the current
 * page number and a page size of 10. An RxJava observer on the main thread then rebuilds
 * displayTeamDtoList from a MultipleTypeDataHelper and notifies the adapter. pageIndex and total
 * are shared by the refresh, load-more and resume paths: refresh and resume go back to page 1, and
 * load-more moves on only while more goods teams remain.
 */
package com.ixdavo.infuneye.ui.activities.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.base.BaseDatabindFragment;
import com.ixdavo.infuneye.databinding.FragmentMyTeamTotalBinding;
import com.ixdavo.infuneye.dto.CommonParamsDto;
import com.ixdavo.infuneye.dto.HtoTeamResultDto;
import com.ixdavo.infuneye.dto.MultipleTypeData;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.dto.TeamDto;
import com.ixdavo.infuneye.entity.NullableData;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.ui.activities.activity.CreateTeamActivity;
import com.ixdavo.infuneye.ui.activities.activity.MemberDetailActivity;
import com.ixdavo.infuneye.ui.activities.activity.MemberListActivity;
import com.ixdavo.infuneye.ui.activities.activity.TeamDetailActivity;
import com.ixdavo.infuneye.ui.home.adapter.MyTotalTeamAdapter;
import com.ixdavo.infuneye.util.DebugLog;
import com.ixdavo.infuneye.util.JsonUtils;
import com.ixdavo.infuneye.util.MultipleTypeDataHelper;
import com.ixdavo.infuneye.util.SysInfo;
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

public class MyTeamTotalFrag extends BaseDatabindFragment {

    private FragmentMyTeamTotalBinding fragmentMyTeamBinding;
    /**
     * Page that fetchTeamData requests next, counting from 1; a response for page 1 also rebuilds
     * the activity-team section and both header rows.
     */
    private int pageIndex = 1;
    //屏幕宽度
    private int screenWidth = SysInfo.getInstance().getWidth();
    //屏幕高度
    private int screenHeight = SysInfo.getInstance().getHeight() - SysInfo.dip2px(170.0F);
    private int lastX, lastY;
    private boolean isclick = true;
    private MyTotalTeamAdapter mAdapter;
    /**
     * Returns a new fragment with no arguments; nothing is passed in through a Bundle.
     */
    public static MyTeamTotalFrag getInstance(){
        return new MyTeamTotalFrag();
    }
    @NonNull
    @Override
    protected View getContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the root view is returned to the caller rather than added
        // to container here.
        fragmentMyTeamBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_my_team_total, container, false);
        return fragmentMyTeamBinding.getRoot();
    }

    @Override
    protected void initView() {

        fragmentMyTeamBinding.pullLoadMoreRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(true);
        // The list's own pull and push refresh are turned off, so refreshLayout alone drives
        // refresh and paging.
        fragmentMyTeamBinding.pullLoadMoreRecyclerView.setPullRefreshEnable(false);
        fragmentMyTeamBinding.pullLoadMoreRecyclerView.setPushRefreshEnable(false);

        fragmentMyTeamBinding.refreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        fragmentMyTeamBinding.pullLoadMoreRecyclerView.setLinearLayout();
        // The adapter is given displayTeamDtoList, which fetchTeamData later refills in place
        // before calling notifyDataSetChanged.
        mAdapter = new MyTotalTeamAdapter(displayTeamDtoList);
        fragmentMyTeamBinding.pullLoadMoreRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        // Uses mAdapter, which initView creates, so initView must run before this method.
        mAdapter.setOnItemClickListener(new MyTotalTeamAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // position indexes displayTeamDtoList, which also holds the header rows; those
                // rows carry an empty TeamDto.
                TeamDto teamDto = (TeamDto) displayTeamDtoList.get(position).getData();
                Bundle bundle = new Bundle();
                bundle.putSerializable("teamBean", teamDto);
                startActivity(TeamDetailActivity.class, bundle);
            }

            @Override
            public void onTeamLeaderClick(String folkId) {
                Bundle bundle = new Bundle();
                bundle.putString("id", folkId);
                startActivity(MemberDetailActivity.class, bundle);
            }

            @Override
            public void onShowTeamList(int position) {

                Bundle bundle = new Bundle();
                DebugLog.i("MyTeamTotalFrag->onShowTeamList:"+((TeamDto) displayTeamDtoList.get(position).getData()).toString());
                bundle.putSerializable("bean", (TeamDto) displayTeamDtoList.get(position).getData());
                // KEY_ACTIVITY_END is true only when the team's activityStatus is 1.
                bundle.putBoolean("KEY_ACTIVITY_END", ((TeamDto) displayTeamDtoList.get(position).getData()).getActivityStatus() == 1);
                startActivity(MemberListActivity.class, bundle);
            }
        });
        fragmentMyTeamBinding.tvCreat.setOnClickListener(this);

        fragmentMyTeamBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh animation ends after a fixed 1000 ms delay rather than when the
                // response arrives. Load more is turned back on because the load-more branch turns
                // it off once the last page is reached.
                refreshlayout.finishRefresh(1000);
                refreshlayout.setEnableLoadMore(true);
                pageIndex = 1;
                fetchTeamData();

            }
        });

        fragmentMyTeamBinding.refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Only goods teams are paged, at 10 per page. With total 25, pages 2 and 3 are
                // fetched; at pageIndex 3, 30 < 25 fails and load more is turned off.
                if ((pageIndex*10)<total) {
                    refreshlayout.finishLoadmore(1000);
                    pageIndex += 1;
                    fetchTeamData();
                }else {
                    refreshlayout.finishLoadmore();
                    refreshlayout.setEnableLoadMore(false);
                }
            }
        });

    }
    @Override
    public void onResume() {
        super.onResume();

        // Each return to this screen while logged in reloads from page 1, so teams created or
        // changed elsewhere show up.
        if (setting.isLoginStatu()) {
            pageIndex = 1;
            fetchTeamData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_creat:
                startActivity(CreateTeamActivity.class, null);
                break;

        }
    }

    /**
     * The helper keeps rows from every page loaded so far, while displayTeamDtoList is rebuilt
     * from it after each response.
     */
    private List<MultipleTypeData> displayTeamDtoList = new ArrayList<>();
    private MultipleTypeDataHelper helper = new MultipleTypeDataHelper();
    /**
     * Count of goods teams from the latest successful response; the load-more check compares
     * against it.
     */
    private int total;
    /**
     * hashMap, requestDto and paramsDto are reused on every fetch; the map is cleared and the page
     * fields are overwritten each time.
     */
    final Map<String, String> hashMap = new HashMap<>();
    final RequestDto requestDto = new RequestDto();
    CommonParamsDto paramsDto = new CommonParamsDto();
    private void fetchTeamData() {
        hashMap.clear();
        paramsDto.setPageNo(pageIndex);
        paramsDto.setPageSize(10);
        requestDto.setYfy_header(getHeadEntity());
        requestDto.setYfy_body(paramsDto);
        String json = JsonUtils.getJsonFromObject(requestDto);
        DebugLog.i("MyTeamTotalFrag->fetchTeamData:请求体" + json);
        hashMap.put("yfy_data", json);

        // The request runs on the io scheduler, and results are delivered on the main thread
        // because onNext touches views and the adapter.
        ApiManager.getLoginApi().searchMyTeams(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<HtoTeamResultDto>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adds the subscription to compositeDisposable so it can be disposed along
                        // with the fragment's other requests.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<HtoTeamResultDto> responseBody) {
                        DebugLog.i("MyTeamTotalFrag->onNext:" + responseBody.toString());
                        // Status 0 is a normal result, -2 sends the user to login, and any other
                        // status shows the server's description as a toast.
                        switch (responseBody.getYfy_check().getStatus()) {

                            case 0:
                                final HtoTeamResultDto resultDto = responseBody.getResponseData(HtoTeamResultDto.class);
                                List<TeamDto> myActivityTeam = resultDto.getMyActivityTeamList();
                                // Cleared on every page and then refilled from the helper, which
                                // still holds earlier pages, so the list always shows all loaded
                                // rows.
                                displayTeamDtoList.clear();
                                //加入我参加的活动小队
                                if (pageIndex == 1) {
                                    // Page 1 starts the helper from empty. Activity teams are
                                    // added only here, as a type 0 header followed by type 1 rows.
                                    helper.clear();
                                    if (myActivityTeam != null && myActivityTeam.size() > 0) {
                                        helper.add(0, new TeamDto());
                                        for (TeamDto dto : myActivityTeam) {
                                            helper.add(1, dto);
                                        }
                                    }
                                }


                                List<TeamDto> myGoodsTeam = resultDto.getMyGoodsTeamList();
                                total = resultDto.getGoodsTeamTotalNum();
                                if (myGoodsTeam != null && myGoodsTeam.size() > 0) {
                                    //加入我的商品小队
                                    if (pageIndex == 1) {
                                        // The type 2 goods header is added only on page 1; later
                                        // pages append their type 1 rows after earlier ones. For
                                        // example, page 1 with 3 activity and 10 goods teams gives
                                        // 15 rows, and page 2 with 5 goods teams brings it to 20.
                                        helper.add(2, new TeamDto());
                                    }
                                    for (TeamDto dto : myGoodsTeam) {
                                        helper.add(1, dto);
                                    }
                                }
                                // The empty placeholder is shown only when no page loaded so far
                                // has any rows, and it is cleared once any row exists.
                                if (helper.getDatas().size() == 0) {
                                    //加载空白页面
                                    NullableData data = new NullableData(R.mipmap.ic_empty, "暂无小队");
                                    fragmentMyTeamBinding.pullLoadMoreRecyclerView.setNullableData(data);
                                } else {
                                    fragmentMyTeamBinding.pullLoadMoreRecyclerView.setNullableData(null);
                                }

                                displayTeamDtoList.addAll(helper.getDatas());
                                mAdapter.notifyDataSetChanged();
                                break;
                            case -2:
                                // Opens the login screen and finishes the host activity.
                                startActivity(LoginActivity.class, null);
                                getActivity().finish();
                                break;
                            default:
                                showToast(responseBody.getYfy_check().getDesc());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                        // onError calls onComplete so the list's loading indicator stops on
                        // failure as well.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        fragmentMyTeamBinding.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    }
                });


    }
}
