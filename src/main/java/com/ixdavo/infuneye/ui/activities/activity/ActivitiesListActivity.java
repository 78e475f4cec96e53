/*
 * Shows one activity's team ranking: a collapsing header with the activity picture and name, the
 * user's own team card, and a paged list of other teams the user can ask to join. initView reads
 * the activity id from the launching intent. requestData posts that id with a page number to the
 * actTeam endpoint and fills the header, the own-team card and dataList from the reply. onResume,
 * pull-to-refresh and load-more all go through requestData, and mCount decides whether the list is
 * replaced or appended. Join taps go through enterTeam, which calls insertTeam and then the
 * Tencent IM group join, and marks the row as applying.
 */
package com.ixdavo.infuneye.ui.activities.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.constant.GlobalVariable;
import com.ixdavo.infuneye.databinding.FragmentActivitesListBinding;
import com.ixdavo.infuneye.dto.ActDetaliDto;
import com.ixdavo.infuneye.dto.CommonParamsDto;
import com.ixdavo.infuneye.dto.InsertTeamDto;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.dto.TeamDto;
import com.ixdavo.infuneye.dto.TeamOfMineDto;
import com.ixdavo.infuneye.dto.TeamRankDto;
import com.ixdavo.infuneye.entity.CodeResult;
import com.ixdavo.infuneye.interfaces.AdapterClickListener;
import com.ixdavo.infuneye.interfaces.AppBarStateChangeListener;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.ui.activities.adapter.ActivitesListRecyclerViewAdapter;
import com.ixdavo.infuneye.ui.discover.activity.ReplaceGoodsActivity;
import com.ixdavo.infuneye.ui.discover.data.SelectTeamData;
import com.ixdavo.infuneye.ui.home.activity.TeamSearchResultActivity;
import com.ixdavo.infuneye.ui.me.activity.WebViewLoadHtmlActivity;
import com.ixdavo.infuneye.util.Arith;
import com.ixdavo.infuneye.util.DebugLog;
import com.ixdavo.infuneye.util.ImageLoader;
import com.ixdavo.infuneye.util.JsonUtils;
import com.ixdavo.infuneye.util.ShareFactory;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivitiesListActivity extends BaseDatabindActivity<FragmentActivitesListBinding> {

    /**
     * Built once in initView over dataList itself, so changing dataList and calling
     * notifyDataSetChanged is how the list on screen is updated.
     */
    private ActivitesListRecyclerViewAdapter mAdapter;
    /**
     * imageUrl and shareTitle feed the share dialog, title is shown only when the app bar is
     * collapsed, and id is the activity id from the intent. All four are null until set by
     * initView or a successful requestData.
     */
    private String imageUrl, shareTitle, id, title;
    /**
     * mCount is the 1-based page number sent to the server; activityStatus caches the activity's
     * status from the last reply for the own-team card.
     */
    private int mCount = 1, activityStatus;
    /**
     * Rows shown by the adapter. Cleared only when page 1 is loaded; later pages are appended.
     */
    private List<SelectTeamData> dataList = new ArrayList<>();
    private List<TeamDto> temp = new ArrayList<>();
    /**
     * Request parameter map reused by requestData; enterTeam builds its own local map instead.
     */
    Map<String, String> hsahMap = new HashMap<>();
    /**
     * Own membership record from the last reply, passed on to TeamActivity.
     */
    private TeamOfMineDto mine;
    /**
     * Own team from the last reply, or the previous value if the reply has none. It is read by the
     * own-team card and bt_xiaodui clicks.
     */
    private SelectTeamData myTeam;

    @Override
    protected void requestFullScreen() {
        super.requestFullScreen();
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    @Override
    public void initView() {
        viewBinding.pullLoadMoreRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(true);
        viewBinding.pullLoadMoreRecyclerView.setPullRefreshEnable(false);
        viewBinding.refreshLayout.setRefreshHeader(new MaterialHeader(this));
        viewBinding.pullLoadMoreRecyclerView.setLinearLayout();
        viewBinding.pullLoadMoreRecyclerView.setPushRefreshEnable(false);
        viewBinding.pullLoadMoreRecyclerView.setPullRefreshEnable(false);

        mAdapter = new ActivitesListRecyclerViewAdapter(dataList);
        viewBinding.pullLoadMoreRecyclerView.setAdapter(mAdapter);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        viewBinding.collapsingToolbarLayout.setTitle("");
        // The own-team card's button gets a fixed label here; requestData decides whether it is
        // visible.
        viewBinding.itemTeamt.btXiaodui.setText("发布趣物");
        // Needed by requestData, the detail and share URLs, search and team creation; onResume
        // runs after this, so the first request already has it.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initListener() {
        viewBinding.ivShare.setOnClickListener(this);
        viewBinding.itemActivity.ivBg.setOnClickListener(this);
        viewBinding.ivSearch.setOnClickListener(this);
        viewBinding.emptyActLayout.tvNew.setOnClickListener(this);
        viewBinding.itemTeamt.btXiaodui.setOnClickListener(this);
        viewBinding.tvCreat.setOnClickListener(this);
        viewBinding.itemActivity.tvDetail.setOnClickListener(this);
        viewBinding.itemTeamt.llItem.setOnClickListener(this);
        viewBinding.ivBack.setOnClickListener(this);
        // Shows the activity name in the toolbar only while the header is fully collapsed; in the
        // expanded and in-between states the title is blanked and the light back icon is used.
        viewBinding.appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    viewBinding.title.setText("");
                    viewBinding.ivBack.setImageResource(R.mipmap.back_w);
                } else if (state == State.COLLAPSED) {
                    viewBinding.title.setText(title);
                    viewBinding.ivBack.setImageResource(R.mipmap.back_left);
                } else {
                    viewBinding.title.setText("");
                    viewBinding.ivBack.setImageResource(R.mipmap.back_w);
                }
            }
        });
        mAdapter.setOnItemClickListener(new ActivitesListRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos) {
                SelectTeamData teamDto =dataList.get(pos);
                Bundle bundle = new Bundle();
                // The membership record is passed only when this row's team has the joined flag 1;
                // TeamActivity always receives the flag and the row.
                if (teamDto.getIsJoinedTeam() == 1) {
                    bundle.putSerializable("mine", mine);

                }
                bundle.putInt("joinTeam",teamDto.getIsJoinedTeam());
                bundle.putSerializable("bean", dataList.get(pos));
                startActivity(TeamActivity.class, bundle);
            }
        });

        mAdapter.setAdapterClickListener(new AdapterClickListener() {
            @Override
            public void onClick(int type, int postion) {
                if (setting.isLoginStatu()) {
                    TeamDto teamDto =dataList.get(postion);
                    enterTeam(teamDto, postion);
                } else {
                    showToast("请先登录！");
                }

            }
        });

        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(1000);
                refreshlayout.setEnableLoadMore(true);
                mCount = 1;
                requestData();
            }
        });

        viewBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(1000);
                mCount++;
                requestData();
            }
        });

    }

    /**
     * Asks the server to add the user to the given team, and on success also applies to the team's
     * IM group with the same id. pos is the row to mark as applying.
     */
    private void enterTeam(TeamDto teamDto, int pos) {

        RequestDto<InsertTeamDto> requestDto = new RequestDto<>();
        // A local map, so a join request never changes the field shared by requestData.
        Map<String, String> hsahMap = new HashMap<>();
        requestDto.setYfy_header(getHeadEntity());
        InsertTeamDto teamDto2 = new InsertTeamDto();
        teamDto2.setGroupId(teamDto.getId());
        requestDto.setYfy_body(teamDto2);
        hsahMap.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));
        ApiManager.getGoodsApi()
                .insertTeam
                        (hsahMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<CodeResult>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull ApiResponseBody<CodeResult> resultApiResponseBody) {

                        // Status 0 is success, -2 sends the user to login and closes this screen,
                        // 1001 reloads from page 1 after a message, 1002 only shows a message, and
                        // any other status shows the server's description.
                        switch (resultApiResponseBody.getYfy_check().getStatus()) {
                            case 0:
                                TIMGroupManager.getInstance().applyJoinGroup(teamDto.getId(), "", new TIMCallBack() {
                                    @Override
                                    public void onError(int i, String s) {
                                        DebugLog.e("ActivitiesListActivity->Im申请onError:" + i + "   :" + s);
                                        // The IM error code 10015 is handled like server status
                                        // 1001: message, then a reload from page 1.
                                        if (i==10015){
                                            showToast(R.string.team_disbanded);
                                            mCount=1;
                                            requestData();
                                        }
                                    }

                                    @Override
                                    public void onSuccess() {
                                        DebugLog.i("ActivitiesListActivity->Im申请onSuccess:");
                                        showToast(getString(R.string.wait_accept));
                                    }
                                });
                                //将正在申请列表的团队数据保存到缓存
                                GlobalVariable.addApplyingTeamids(teamDto.getId());
                                // The applying mark and the cached id are set as soon as the IM
                                // request is sent, without waiting for its callback, so the row
                                // shows as applying even if the IM call later fails. The cached id
                                // lets requestData mark the row again after a reload.
                                dataList.get(pos).setSelect(true);
                                mAdapter.notifyDataSetChanged();
                                break;
                            case -2:
                                startActivity(LoginActivity.class, null);
                                // Finishing keeps this screen from staying under the login screen.
                                finish();
                                break;
                            case 1001:
                                showToast(R.string.team_disbanded);
                                mCount=1;
                                // Resets paging, so the disbanded team's row goes away when page 1
                                // replaces the list.
                                requestData();
                                break;
                            case 1002:
                                showToast(R.string.team_full_of_people);
                                break;
                            default:
                                showToast(resultApiResponseBody.getYfy_check().getDesc());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Network or parsing failures only show the exception message; no row is
                        // marked.
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this screen reloads page 1, so joins or team changes made elsewhere show
        // up, at the cost of dropping any extra pages that were loaded.
        mCount = 1;
        requestData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the goods screen for the user's own team. myTeam is set only by a reply that
            // has an own team, which is also the only case where this button is made visible.
            case R.id.bt_xiaodui:
                coustomEventCount(10011,"");
                Bundle bundle = new Bundle();
                bundle.putInt("fromTeamFrg",1);
                bundle.putSerializable("teamDto", myTeam);
                startActivity(ReplaceGoodsActivity.class,bundle);
                break;
            case R.id.item_teamt:
                Bundle bundle1 = new Bundle();
                // The card is only visible when a reply had an own team, so myTeam is set here.
                // The current activity status is copied into it before it is handed on.
                myTeam.setActivityStatus(activityStatus);
                bundle1.putSerializable("mine", mine);
                bundle1.putInt("joinTeam",myTeam.getIsJoinedTeam());
                bundle1.putSerializable("bean", myTeam);
                startActivity(TeamActivity.class, bundle1);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_bg:
                // The activity detail page is loaded from the API base URL plus the activity id;
                // the share button builds the same URL.
                String actUrl = ApiManager.getBaseUrl() + "share/activity-detail/" + id;
                Bundle mBundle = new Bundle();
                mBundle.putInt("WEBACTIVITY_TYPE_KEY", 0);
                mBundle.putString("WEBACTIVITY_URL_KEY", actUrl);
                mBundle.putBoolean("WEBACTIVITY_OVERVIEWMODE_KEY", false);
                mBundle.putString("WEBACTIVITY_TITLE_KEY", "活动详情");
                startActivity(WebViewLoadHtmlActivity.class, mBundle);
                break;
            case R.id.iv_search:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("pos", 2);
                bundle2.putString("id",id );
                startActivity(TeamSearchResultActivity.class, bundle2);

                break;
            case R.id.iv_share:
                // imageUrl and shareTitle come from the last successful reply and stay null if
                // none has arrived yet.
                String shareUrl = ApiManager.getBaseUrl() + "share/activity-detail/" + id;
                new ShareFactory(mContext, 1).showShareUrl(imageUrl, shareTitle, shareUrl);
                break;
            // The create button in the empty layout and the floating create button both open team
            // creation for this activity.
            case R.id.tv_new:
            case R.id.tv_creat:
                Bundle bundle3 = new Bundle();
                bundle3.putString("id", id);
                startActivity(CreateTeamActivity.class, bundle3);
                break;
            default:
        }
    }

    /**
     * Loads page mCount (10 teams per page) of this activity's teams, together with the activity
     * header and the user's own team. Page 1 replaces dataList and later pages append to it.
     */
    private void requestData() {
        RequestDto<CommonParamsDto> requestDto = new RequestDto<>();
        CommonParamsDto paramsDto = new CommonParamsDto();
        // The field map is reused between calls; clearing it leaves only this request's yfy_data
        // entry.
        hsahMap.clear();
        paramsDto.setPageSize(10);
        paramsDto.setPageNo(mCount);
        paramsDto.setActivityId(id);
        requestDto.setYfy_header(getHeadEntity());
        requestDto.setYfy_body(paramsDto);
        hsahMap.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));

        DebugLog.i("ActivitiesListActivity->请求体requestData:"+JsonUtils.getJsonFromObject(requestDto));
        // subscribeOn runs the request on the io scheduler; the last observeOn before subscribe is
        // the one that delivers results to the main thread, where the views are updated.
        ApiManager.getGoodsApi().actTeam(hsahMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<TeamRankDto>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull ApiResponseBody<TeamRankDto> teamRankDtoApiResponseBody) {
                        DebugLog.i("sjz==rank=" + teamRankDtoApiResponseBody.toString());
                        // Only statuses 0 and -2 are handled; any other status changes nothing on
                        // screen.
                        switch (teamRankDtoApiResponseBody.getYfy_check().getStatus()) {
                            case 0:
                                TeamRankDto teamRankDto = teamRankDtoApiResponseBody.getYfy_check().getData(TeamRankDto.class);
                                ActDetaliDto detaliDto = teamRankDto.getActivity();
                                //活动
                                viewBinding.itemActivity.tvTitle.setText(detaliDto.getName());
                                imageUrl = detaliDto.getPicture();
                                shareTitle = detaliDto.getName();
                                title = detaliDto.getName();
                                activityStatus = detaliDto.getStatus();
                                // With activity status 1 the share button is hidden. No branch
                                // here shows it again, so it stays hidden for the life of this
                                // screen.
                                if (activityStatus == 1) {
                                    viewBinding.ivShare.setVisibility(View.GONE);
                                }
                                ImageLoader.getInstance().displayUrl(detaliDto.getPicture(), viewBinding.itemActivity.ivBg);

                                //队伍
                                temp = teamRankDto.getTeamList();
                                TeamDto myTeamDto = teamRankDto.getMyTeam();
                                // Only page 1 clears the list; for page 2 and later the new teams
                                // are added after the old ones.
                                if (mCount == 1) {
                                    dataList.clear();

                                }
                                //我的队伍
                                if (myTeamDto != null) {
                                    myTeam = new SelectTeamData(myTeamDto);
                                    mine = teamRankDto.getMyTeamMember();
                                    // Having an own team turns off the join buttons on other
                                    // teams' rows.
                                    mAdapter.setShowAdd(false);
                                    if (detaliDto.getStatus()==2){
                                        viewBinding.itemTeamt.btXiaodui.setVisibility(View.VISIBLE);
                                    }
                                    viewBinding.itemTeamt.llItem.setVisibility(View.VISIBLE);
                                    // The number is turned into a string first, because setText
                                    // with a bare int would be read as a resource id.
                                    viewBinding.itemTeamt.tvIndex.setText("" + myTeam.getRowNo());
                                    viewBinding.itemTeamt.tvName.setText(myTeam.getTeamName());
                                    viewBinding.itemTeamt.tvContent.setText(myTeam.getTeamBrief());
                                    viewBinding.itemTeamt.tvJifen.setText("" + myTeam.getTotalPoints());
                                    viewBinding.itemTeamt.tvDzNum.setText("点赞数 " + Arith.resultDiv(myTeam.getLikeCount()));
                                    viewBinding.itemTeamt.tvFxNum.setText("分享数 " + Arith.resultDiv(myTeam.getShareCount()));
                                    viewBinding.itemTeamt.tvDyNum.setText("队员数" + Arith.resultDiv(myTeam.getTeamMembers()));
                                    ImageLoader.getInstance().displayUrl(myTeam.getTeamImage(), viewBinding.itemTeamt.ivPic);
                                }else {
                                    // Without an own team, the join buttons appear only when the
                                    // activity status is 2.
                                    if (detaliDto.getStatus()==2){
                                        mAdapter.setShowAdd(true);

                                    }else {
                                        mAdapter.setShowAdd(false);
                                    }
                                    viewBinding.itemTeamt.llItem.setVisibility(View.GONE);

                                }
                                //对别人队伍
                                if (temp != null && temp.size() > 0) {
                                    // Ids of teams already applied to, as recorded by enterTeam,
                                    // are used to mark matching rows as applying.
                                    ArrayList<String> idlist = GlobalVariable.getApplyingTeamids();
                                    for (TeamDto team : temp) {
                                        SelectTeamData teamDto = new SelectTeamData(team);
                                        // The loop stops once the row is marked. For example, with
                                        // ids ["a", "b"] and a team with id "b", i = 0 does not
                                        // match, i = 1 marks it, and the next check ends the loop.
                                        for (int i = 0; i < idlist.size(); i++) {
                                            if (teamDto.isSelect()) {
                                                break;
                                            }
                                            if (idlist.get(i).equals(team.getId())) {
                                                teamDto.setSelect(true);
                                            }
                                        }
                                        dataList.add(teamDto);
                                    }
                                }

                                // dataList holds all loaded pages, so the empty layout appears
                                // only when no page has returned any other team.
                                if (dataList.size() == 0) {
                                    //显示暂无
                                    viewBinding.emptyActLayout.llEmpty.setVisibility(View.VISIBLE);
                                    mAdapter.notifyDataSetChanged();
                                    // The create link inside the empty layout is hidden unless the
                                    // activity status is 2.
                                    if (detaliDto.getStatus()!=2){
                                        viewBinding.emptyActLayout.tvNew.setVisibility(View.GONE);
                                    }
                                    viewBinding.tvCreat.setVisibility(View.GONE);
                                } else {
                                    viewBinding.emptyActLayout.llEmpty.setVisibility(View.GONE);
                                    // The floating create button shows only for a non-empty list,
                                    // an activity with status 2, and a user with no own team.
                                    if (detaliDto.getStatus() == 2&&myTeamDto==null) {
                                        viewBinding.tvCreat.setVisibility(View.VISIBLE);
                                    } else {
                                        viewBinding.tvCreat.setVisibility(View.GONE);
                                    }
                                    // The adapter is refreshed in both branches, so an empty
                                    // result also removes the old rows.
                                    mAdapter.notifyDataSetChanged();
                                }
                                // Tells the recycler its load cycle is done, whether or not any
                                // rows were added.
                                viewBinding.pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                                break;
                            case -2:
                                startActivity(LoginActivity.class, null);
                                finish();
                                break;
                        }
                    }


                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Only a toast is shown; the list and header keep their previous contents.
                        showToast(e.getMessage());
                        DebugLog.i("sjz==rank=e=" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to the Umeng share SDK so the share dialog opened from iv_share
        // receives its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getContentViewId() {
        // Layout that the base class inflates into viewBinding.
        return R.layout.fragment_activites_list;
    }
}
