/*
 * Shows one team's details from the TeamDto in the "teamBean" extra and lets the user join, leave,
 * disband, chat, invite friends or post goods. Loading starts in initView: fetchTeamDetail fills
 * the header, sets the isJoinedTeam, isGoodsTeam and isActivityEnd flags, builds the tabs, and
 * then isTeamLeaderMethod sets isTeamLeader from the locally stored user. onClick reads those
 * flags, so they reflect the last completed load. Each request runs on the io scheduler, delivers
 * on the main thread, and adds its subscription to compositeDisposable. The yfy_check status in
 * each response decides whether to update the screen, open login, or finish with
 * RESULT_FIRST_USER.
 */
package com.ixdavo.infuneye.ui.activities.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.constant.GlobalVariable;
import com.ixdavo.infuneye.databinding.ActivityTeamDetailBinding;
import com.ixdavo.infuneye.db.UserInfoDataResultDao;
import com.ixdavo.infuneye.db.UserInfoDatabase;
import com.ixdavo.infuneye.dto.CommonParamsDto;
import com.ixdavo.infuneye.dto.ExitTeamByidDto;
import com.ixdavo.infuneye.dto.InsertGoodsTeamDto;
import com.ixdavo.infuneye.dto.InsertTeamDto;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.dto.TeamDto;
import com.ixdavo.infuneye.entity.CodeResult;
import com.ixdavo.infuneye.entity.TeamDetailResposeBody;
import com.ixdavo.infuneye.entity.UserInfoDataResult;
import com.ixdavo.infuneye.interfaces.AppBarStateChangeListener;
import com.ixdavo.infuneye.interfaces.DialogConfirmListener;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.tencentQcloudIM.activity.ChatActivity;
import com.ixdavo.infuneye.ui.discover.activity.ReplaceGoodsActivity;
import com.ixdavo.infuneye.ui.home.adapter.TopAdapter;
import com.ixdavo.infuneye.ui.me.activity.InviteFriendsActivity;
import com.ixdavo.infuneye.ui.me.fragment.TeamIntersetingFragment;
import com.ixdavo.infuneye.util.DebugLog;
import com.ixdavo.infuneye.util.ImageLoader;
import com.ixdavo.infuneye.util.JsonUtils;
import com.ixdavo.infuneye.util.StringHelper;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;
import com.ixdavo.infuneye.widget.AlertDialogUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupManager;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Relies on BaseDatabindActivity for viewBinding, compositeDisposable, getHeadEntity, showToast
 * and the startActivity helpers. The activity itself is the click listener for every view
 * registered in initListener.
 */
public class TeamDetailActivity extends BaseDatabindActivity<ActivityTeamDetailBinding> {

    /**
     * Replaced with a new adapter and new fragments on each successful detail load, through
     * initTablayout.
     */
    private FragmentPagerAdapter mAdapter;
    /**
     * Read from the intent in initView and dereferenced by every request, so it must be present
     * before fetchTeamDetail first runs.
     */
    private TeamDto fromTeamDto;
    /**
     * Set from the detail response. It picks exit or join for the operation button and gates chat,
     * invitations and posting goods.
     */
    private boolean isJoinedTeam = false;
    /**
     * Only ever set to true in this class, once a load reports an ended activity. After that, the
     * chat entry opens without an input box.
     */
    private boolean isActivityEnd = false;
    /**
     * Cleared when the team carries a non-empty activityId. It picks insertGoodsTeam or insertTeam
     * in enterTeam and decides whether posting records event 10011.
     */
    private boolean isGoodsTeam = true;
    /**
     * Filled asynchronously after each successful load. It picks disband over exit, and it
     * controls whether a status 0 response removes the team from the applying list.
     */
    private boolean isTeamLeader = false;
    /**
     * Gives access to the stored user record, whose id is compared with the captain id.
     */
    private UserInfoDataResultDao userInfoDataResultDao;
    /**
     * One observer shared by the exit and disband requests. Its onComplete and onError both finish
     * this screen.
     */
    private Observer<ApiResponseBody<CodeResult>> apiResponseBodyObserver;
    /**
     * Request codes that onActivityResult uses to route results from the invite and replace-goods
     * screens.
     */
    private static final int REQUEST_INVITE_FRIEND = 1003;
    private static final int REQUEST_REPLACE_GOODS = 1004;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_team_detail;
    }

    @Override
    protected void initView() {
        // Must be assigned before fetchTeamDetail, because a successful load calls
        // isTeamLeaderMethod, which uses this DAO.
        userInfoDataResultDao = UserInfoDatabase.getDatabaseInstance(getApplicationContext()).getUserInfoDataResultDao();
        fromTeamDto = (TeamDto) getIntent().getSerializableExtra("teamBean");
        // Built once here and reused by pushExitTeamByid and pushDisBandedTeamByid, so both
        // requests handle their results identically.
        apiResponseBodyObserver = new Observer<ApiResponseBody<CodeResult>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(ApiResponseBody<CodeResult> codeResultApiResponseBody) {
                DebugLog.i("TeamDetailActivity->onNext:" + codeResultApiResponseBody.toString());
                // The same status handling repeats across this class: -2 opens LoginActivity and
                // closes the screen, while 1001 and 1003 finish with RESULT_FIRST_USER.
                switch (codeResultApiResponseBody.getYfy_check().getStatus()) {
                    case -2:
                        startActivity(LoginActivity.class, null);
                        finish();
                        break;
                    case 0:
                        // A non-leader reaching status 0 has just left the team. The id is removed
                        // from GlobalVariable's applying list, which fetchTeamDetail reads to
                        // disable the join button.
                        if (!isTeamLeader) {
                            GlobalVariable.removeApplyingTeamids(fromTeamDto.getId());
                        }
                        showToast(codeResultApiResponseBody.getYfy_check().getDesc());
                        // The result is only set here. If the stream then completes, onComplete
                        // finishes the screen, so the caller receives RESULT_OK.
                        setResult(RESULT_OK);
                        break;
                    case 1001:
                        // 1001 and 1003 differ only in the toast text; both return
                        // RESULT_FIRST_USER and close the screen.
                        showToast(R.string.team_disbanded);
                        setResult(RESULT_FIRST_USER);
                        finish();
                        break;
                    case 1003:
                        showToast(R.string.team_you_are_fired);
                        setResult(RESULT_FIRST_USER);
                        finish();
                        break;
                    default:
                        showToast(codeResultApiResponseBody.getYfy_check().getDesc());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                DebugLog.e("TeamDetailActivity->onError:" + e.toString());
                // Calls onComplete directly after the toast, so a failed exit or disband also
                // closes the screen.
                showToast(e.getMessage());
                onComplete();
            }

            @Override
            public void onComplete() {
                // Runs after any completed exit or disband stream, whatever status the response
                // carried.
                finish();
            }
        };

        fetchTeamDetail();
    }

    /**
     * Fragments and titles are added in matching order. Index 0 is the team tab created with "0";
     * index 1, the personal tab created with "1", is added only for members. For example, a
     * goodsCount of 12 gives the first title "小队趣物 · 12". The isJoinedTeam parameter shadows the
     * field of the same name.
     */
    private void initTablayout(TeamDetailResposeBody teamDetailResposeBody, boolean isJoinedTeam) {
        List<Fragment> superRecommendBeanList = new ArrayList<>();
        superRecommendBeanList.add(TeamIntersetingFragment.newInstance("0", fromTeamDto.getId()));
        List<String> titleList = new ArrayList<>();
        titleList.add("小队趣物 · " + teamDetailResposeBody.getTeam().getGoodsCount());
        if (isJoinedTeam) {
            superRecommendBeanList.add(TeamIntersetingFragment.newInstance("1", fromTeamDto.getId()));
            titleList.add("个人趣物 · " + teamDetailResposeBody.getTeam().getTeamMyGoodsCount());
        }
        mAdapter = new TopAdapter(getSupportFragmentManager(),
                superRecommendBeanList, titleList);
        // The adapter is set first, then the tab strip is linked to the pager so tab selection and
        // paging stay in step.
        viewBinding.viewPager.setAdapter(mAdapter);
        viewBinding.tab.setupWithViewPager(viewBinding.viewPager);
    }

    @Override
    protected void initListener() {
        // Every listener registered here is this activity, so all taps arrive in onClick, switched
        // on view id.
        viewBinding.teamDetailHeader.llChart.setOnClickListener(this);
        viewBinding.teamDetailHeader.ivAdd.setOnClickListener(this);
        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.layoutLoading.back.setOnClickListener(this);
        viewBinding.layoutLoading.nullText.setOnClickListener(this);
        viewBinding.teamDetailHeader.teamOperation.setOnClickListener(this);
        viewBinding.createGoods.setOnClickListener(this);

        // Only the fully collapsed state shows the team name in black with the dark back icon. The
        // expanded and intermediate states both clear the title and use white. The name comes from
        // fromTeamDto, not from the fetched detail.
        viewBinding.appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {//展开状态
                    viewBinding.title.setText("");
                    viewBinding.title.setTextColor(Color.WHITE);
                    viewBinding.ivBackIcon.setImageResource(R.mipmap.back_w);
                } else if (state == State.COLLAPSED) {//折叠状态
                    viewBinding.title.setText(fromTeamDto.getTeamName());
                    viewBinding.title.setTextColor(Color.BLACK);
                    viewBinding.ivBackIcon.setImageResource(R.mipmap.back_left);
                } else {//中间状态
                    viewBinding.title.setText("");
                    viewBinding.title.setTextColor(Color.WHITE);
                    viewBinding.ivBackIcon.setImageResource(R.mipmap.back_w);
                }
            }
        });
    }

    //reload the team detail
    public void notifyRemoveChange() {
        // Re-runs the same request, so the header, flags and tabs are rebuilt from the new
        // response.
        fetchTeamDetail();
    }

    /*
     * ---------------------------------------------------------------------------------------
     * -------------------------------------get TeamMessage-----------------------------------
     * ---------------------------------------------------------------------------------------
     */
    private void fetchTeamDetail() {
        // Every request in this class uses the same envelope. yfy_header comes from getHeadEntity,
        // yfy_body holds the DTO, and the whole object is serialized to JSON and sent as the
        // single form field "yfy_data".
        RequestDto requestEntity = new RequestDto();
        CommonParamsDto commonParamsDto = new CommonParamsDto();
        commonParamsDto.setTeamId(fromTeamDto.getId());
        requestEntity.setYfy_header(getHeadEntity());
        requestEntity.setYfy_body(commonParamsDto);
        Map<String, String> map = new HashMap<>();
        String mRequest = JsonUtils.getJsonFromObject(requestEntity);
        map.put("yfy_data", mRequest);
        DebugLog.i("TeamDetailActivity->请求体：" + mRequest);
        // Network work runs on the io scheduler and callbacks arrive on the main thread, so the
        // view updates below are safe to make from here.
        ApiManager.getGoodsApi()
                .fetchTeamDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<TeamDetailResposeBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<TeamDetailResposeBody> codeResultApiResponseBody) {
                        DebugLog.i("TeamDetailActivity->onNext:" + codeResultApiResponseBody.toString());
                        switch (codeResultApiResponseBody.getYfy_check().getStatus()) {
                            case -2:
                                startActivity(LoginActivity.class, null);
                                finish();
                                break;
                            case 0:
                                // Hides the loading/empty layer that otherwise covers the content.
                                viewBinding.layoutLoading.llNull.setVisibility(View.GONE);
                                TeamDetailResposeBody teamDetailResposeBody = codeResultApiResponseBody.getResponseData(TeamDetailResposeBody.class);
                                viewBinding.teamDetailHeader.tvLimit.setText("限" + teamDetailResposeBody.getTeam().getMaxTeamBrief() + "人");
                                viewBinding.teamDetailHeader.tvName.setText(teamDetailResposeBody.getTeam().getTeamName());
                                viewBinding.teamDetailHeader.tvDes.setText(teamDetailResposeBody.getTeam().getTeamBrief());
                                ImageLoader.getInstance().displayUrl(teamDetailResposeBody.getTeam().getTeamImage(),
                                        viewBinding.teamDetailHeader.imgUserIcon);
                                viewBinding.teamDetailHeader.teamScore.setText(String.valueOf(teamDetailResposeBody.getTeam().getTotalPoints()));
                                viewBinding.teamDetailHeader.teamMembersCount.setText(teamDetailResposeBody.getTeam().getTeamMembers());

                                // A non-empty activityId marks an activity team. Nothing in this
                                // class sets isGoodsTeam back to true.
                                if (!StringHelper.isEmpty(teamDetailResposeBody.getTeam().getActivityId())) {
                                    isGoodsTeam = false;
                                }

                                // Only the first two members get portraits. ivTeam2 becomes
                                // visible only when there are at least two members, and with zero
                                // members neither view is filled.
                                if (teamDetailResposeBody.getTeamMember().size() > 0) {
                                    ImageLoader.getInstance().displayCircleCropTransform(teamDetailResposeBody.getTeamMember().get(0).getMemberHeadPortrait(),
                                            viewBinding.teamDetailHeader.ivTeam1, R.mipmap.default_protrait, R.mipmap.default_protrait);
                                }

                                if (teamDetailResposeBody.getTeamMember().size() > 1) {
                                    viewBinding.teamDetailHeader.ivTeam2.setVisibility(View.VISIBLE);
                                    ImageLoader.getInstance().displayCircleCropTransform(teamDetailResposeBody.getTeamMember().get(1).getMemberHeadPortrait(),
                                            viewBinding.teamDetailHeader.ivTeam2, R.mipmap.default_protrait, R.mipmap.default_protrait);
                                }

                                //0:未加入
                                if (teamDetailResposeBody.getTeam().getIsJoinedTeam() == 0) {
                                    // Non-members get one tab. The chat entry turns INVISIBLE,
                                    // which keeps its space, while the invite icon and divider are
                                    // GONE.
                                    isJoinedTeam = false;
                                    initTablayout(teamDetailResposeBody, false);
                                    viewBinding.teamDetailHeader.llChart.setVisibility(View.INVISIBLE);
                                    viewBinding.teamDetailHeader.ivAdd.setVisibility(View.GONE);
                                    viewBinding.teamDetailHeader.line.setVisibility(View.GONE);
                                } else {
                                    isJoinedTeam = true;
                                    //队伍没有活动，或者活动状态为2时，才显示发布按钮
                                    if (teamDetailResposeBody.getTeam().getActivityId() == null || teamDetailResposeBody.getTeam().getActivityId() != null &&
                                            teamDetailResposeBody.getTeam().getActivityStatus() == 2) {
                                        viewBinding.createGoods.setVisibility(View.VISIBLE);
                                    }
                                    initTablayout(teamDetailResposeBody, true);
                                }

                                //team cannot be joined
                                if (teamDetailResposeBody.getTeam().getIsCanJoinTeam() == 0) {
                                    if (!isJoinedTeam) {
                                        viewBinding.teamDetailHeader.teamOperation.setVisibility(View.INVISIBLE);
                                    }
                                    viewBinding.teamDetailHeader.ivAdd.setVisibility(View.GONE);
                                }
                                //如果队伍的活动已经结束
                                if (teamDetailResposeBody.getTeam().getActivityStatus() == 1 && !StringHelper.isEmpty(teamDetailResposeBody.getTeam().getActivityId())) {
                                    isActivityEnd = true;
                                    viewBinding.teamDetailHeader.teamOperation.setVisibility(View.INVISIBLE);
                                    viewBinding.teamDetailHeader.ivAdd.setVisibility(View.GONE);
                                    viewBinding.teamDetailHeader.line.setVisibility(View.GONE);
                                }
                                // This label can still be overridden below, by the applied check
                                // and by the asynchronous leader check.
                                viewBinding.teamDetailHeader.teamOperation.setText(isJoinedTeam ? "退出小队" : "加入小队");

                                //已申请过的队伍，禁用加入按钮
                                if(!isJoinedTeam) {
                                    // canContinue stops the loop at the first matching id. For
                                    // example, with applying ids ["a","b"] and team "a", the
                                    // button is disabled after one pass.
                                    boolean canContinue = true;
                                    ArrayList<String> applyings = GlobalVariable.getApplyingTeamids();
                                    for(int i = 0; i < applyings.size() && canContinue; i++) {
                                        if(applyings.get(i).equals(fromTeamDto.getId())) {
                                            viewBinding.teamDetailHeader.teamOperation.setEnabled(false);
                                            viewBinding.teamDetailHeader.teamOperation.setText("已申请");
                                            canContinue = false;
                                        }
                                    }
                                }

                                // The leader check compares against captainId from the intent's
                                // TeamDto, not the fetched team. It finishes asynchronously, so
                                // the "解散小队" label can appear after this callback returns.
                                isTeamLeaderMethod(fromTeamDto.getCaptainId());
                                break;
                            case 1001:
                                showToast(R.string.team_disbanded);
                                setResult(RESULT_FIRST_USER);
                                finish();
                                break;
                            case 1003:
                                showToast(R.string.team_you_are_fired);
                                setResult(RESULT_FIRST_USER);
                                finish();
                                break;
                            default:
                                // Any other status leaves the loading layer visible with a retry
                                // prompt; tapping null_text calls fetchTeamDetail again.
                                showToast(codeResultApiResponseBody.getYfy_check().getDesc());
                                viewBinding.layoutLoading.progressBar.setVisibility(View.INVISIBLE);
                                viewBinding.layoutLoading.nullText.setText("获取数据失败，点击重新获取......");
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugLog.e("TeamDetailActivity->onError:" + e.toString());
                        // Reuses onComplete to stop the spinner and show the retry prompt.
                        showToast(e.getMessage());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // This also runs after a successful stream; on status 0 the llNull layer
                        // was already set to GONE.
                        viewBinding.layoutLoading.progressBar.setVisibility(View.INVISIBLE);
                        viewBinding.layoutLoading.nullText.setText("获取数据失败，点击重新获取......");
                    }
                });
    }

    /**
     * equals is called on the stored user's id, so a null captain id gives false rather than
     * failing. On error, only a toast is shown and isTeamLeader keeps its previous value.
     */
    private void isTeamLeaderMethod(String id) {
        userInfoDataResultDao.findUserInfoDataResult()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<UserInfoDataResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(UserInfoDataResult userInfoDataResult) {
                        // The disband path is reached through onClick only when isJoinedTeam is
                        // also true, because exitConfirmation is called only for members.
                        isTeamLeader = userInfoDataResult.getId().equals(id);
                        if (isTeamLeader) {
                            viewBinding.teamDetailHeader.teamOperation.setText("解散小队");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }
                });
    }

    /*
     * ---------------------------------------------------------------------------------------
     * -------------------------------------退出、解散队伍--------------------------------------
     * ---------------------------------------------------------------------------------------
     */
    private void exitConfirmation() {
        // The dialog text is chosen when it is shown, but onConfirm reads isTeamLeader again at
        // tap time to choose the request.
        String message = isTeamLeader ? "由于您是队长，退出将解散小队，是否解散小队？" : "是否退出小队？";
        AlertDialogUtils alertDialogUtils = new AlertDialogUtils(mContext);
        alertDialogUtils.show(message, new DialogConfirmListener() {
            @Override
            public void onConfirm() {
                if (isTeamLeader) {
                    pushDisBandedTeamByid();
                } else {
                    pushExitTeamByid();
                }
            }
        });
    }

    /**
     * Sends only the team id. The result goes to the shared observer, which finishes the screen
     * once the stream ends.
     */
    private void pushExitTeamByid() {
        RequestDto request = new RequestDto();
        Map<String, String> map = new HashMap<>();
        ExitTeamByidDto exitTeamByidDto = new ExitTeamByidDto();
        exitTeamByidDto.setTeamId(fromTeamDto.getId());
        request.setYfy_header(getHeadEntity());
        request.setYfy_body(exitTeamByidDto);
        map.put("yfy_data", JsonUtils.getJsonFromObject(request));
        DebugLog.i("TeamDetailActivity->pushExitTeamByid:" + JsonUtils.getJsonFromObject(request));
        ApiManager.getGoodsApi().exitTeamByid(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResponseBodyObserver);
    }

    /**
     * The disband body carries both the team id and the team name from fromTeamDto.
     */
    private void pushDisBandedTeamByid() {
        RequestDto request = new RequestDto();
        Map<String, String> map = new HashMap<>();
        CommonParamsDto requestBody = new CommonParamsDto();
        requestBody.setTeamId(fromTeamDto.getId());
        requestBody.setTeamName(fromTeamDto.getTeamName());
        request.setYfy_header(getHeadEntity());
        request.setYfy_body(requestBody);
        DebugLog.i("TeamDetailActivity:解散请求体：" + JsonUtils.getJsonFromObject(request));
        map.put("yfy_data", JsonUtils.getJsonFromObject(request));
        ApiManager.getGoodsApi().disBandedTeamByid(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResponseBodyObserver);
    }

    /*
     * ---------------------------------------------------------------------------------------
     * -----------------------------------------队伍操作部分------------------------------------
     * ---------------------------------------------------------------------------------------
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // From the invite screen, RESULT_FIRST_USER closes this screen and RESULT_OK reloads the
        // details. From the replace-goods screen, only RESULT_FIRST_USER is handled. Other codes
        // are ignored.
        switch (requestCode) {
            case REQUEST_INVITE_FRIEND:
                switch (resultCode) {
                    case RESULT_FIRST_USER:
                        finish();
                        break;
                    case RESULT_OK:
                        fetchTeamDetail();
                        break;
                }
                break;
            case REQUEST_REPLACE_GOODS:
                switch (resultCode) {
                    case RESULT_FIRST_USER:
                        finish();
                        break;
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The operation button branches on membership: members get the leave or disband
            // confirmation, non-members send a join request.
            case R.id.team_operation:
                if (isJoinedTeam) {
                    exitConfirmation();
                } else {
                    enterTeam(fromTeamDto);
                }
                break;
            case R.id.null_text:
                fetchTeamDetail();
                break;
            case R.id.create_goods:
                // For activity teams the event is counted before the membership check, so a
                // rejected non-member tap still counts.
                if (!isGoodsTeam) {
                    coustomEventCount(10011, "");
                }
                if (isJoinedTeam) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("teamDto", fromTeamDto);
                    // Result code REQUEST_REPLACE_GOODS lets onActivityResult close this screen
                    // when that activity returns RESULT_FIRST_USER.
                    startActivityFroResult(ReplaceGoodsActivity.class, bundle, REQUEST_REPLACE_GOODS);
                } else {
                    showToast("您不是小队成员，不能发布趣物！");
                }
                break;
            case R.id.ll_chart:
                if (isJoinedTeam) {
                    // The team id doubles as the IM group id. After the activity ends, the chat
                    // opens in the variant without input.
                    String teamID = fromTeamDto.getId();
                    if (isActivityEnd) {
                        ChatActivity.navToChatNotInput(this, teamID, TIMConversationType.Group);
                    } else {
                        ChatActivity.navToChat(this, teamID, TIMConversationType.Group);
                    }
                } else {
                    showToast("您不是小队成员，无法加入群聊");
                }
                break;
            case R.id.back:
            // Both the loading-layer back button and the toolbar back icon close the screen.
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add:
                if (isJoinedTeam) {
                    Bundle bundle = new Bundle();
                    // Passes the team under "teamBean", the same key this activity reads in
                    // initView.
                    bundle.putSerializable("teamBean", fromTeamDto);
                    startActivityFroResult(InviteFriendsActivity.class, bundle, REQUEST_INVITE_FRIEND);
                } else {
                    showToast("您不是小队成员，无法邀请好友加入！");
                }
                break;
        }
    }

    /*
     * ---------------------------------------------------------------------------------------
     * -----------------------------------------enterTeam-----------------------------------
     * ---------------------------------------------------------------------------------------
     */
    private void enterTeam(TeamDto teamDto) {
        // Both branches build the same envelope but differ in endpoint and body. Goods teams send
        // teamId and teamName to insertGoodsTeam, while activity teams send the id as groupId to
        // insertTeam. On status 0 each then asks the IM SDK to join the group with the team id.
        RequestDto request = new RequestDto();
        Map<String, String> map = new HashMap<>();
        if (isGoodsTeam) {//趣物
            request.setYfy_header(getHeadEntity());
            InsertGoodsTeamDto insertGoodsTeamDto = new InsertGoodsTeamDto();
            insertGoodsTeamDto.setTeamId(teamDto.getId());
            insertGoodsTeamDto.setTeamName(teamDto.getTeamName());
            request.setYfy_body(insertGoodsTeamDto);
            String mRequest = JsonUtils.getJsonFromObject(request);
            map.put("yfy_data", mRequest);
            DebugLog.i("TeamDetailActivity->insertGoodsTeam请求体:" + mRequest);
            ApiManager.getGoodsApi().insertGoodsTeam(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiResponseBody<CodeResult>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(ApiResponseBody<CodeResult> codeResultApiResponseBody) {
                            DebugLog.i("TeamDetailActivity->onNext:" + codeResultApiResponseBody.toString());
                            switch (codeResultApiResponseBody.getYfy_check().getStatus()) {
                                case -2:
                                    startActivity(LoginActivity.class, null);
                                    finish();
                                    break;
                                case 0:
                                    // The button is disabled only in the IM success callback, so
                                    // it stays clickable until the IM application succeeds.
                                    TIMGroupManager.getInstance().applyJoinGroup(teamDto.getId(), "", new TIMCallBack() {
                                        @Override
                                        public void onError(int code, String desc) {
                                            DebugLog.e("TeamDetailActivity->Im申请onError:" + code + "   :" + desc);
                                            // Only IM code 10015 gets handling, treated like a
                                            // disbanded team; any other IM error is only logged.
                                            if (code == 10015) {
                                                showToast(R.string.team_disbanded);
                                                setResult(RESULT_FIRST_USER);
                                                finish();
                                            }
                                        }

                                        @Override
                                        public void onSuccess() {
                                            viewBinding.teamDetailHeader.teamOperation.setEnabled(false);
                                            viewBinding.teamDetailHeader.teamOperation.setText("已申请");
                                            DebugLog.i("TeamDetailActivity->Im申请onSuccess:");
                                            showToast(getString(R.string.wait_accept));
                                        }
                                    });
                                    // Runs right after applyJoinGroup is called, before its
                                    // callback, so the id is recorded as applying even if the IM
                                    // step later fails.
                                    GlobalVariable.addApplyingTeamids(teamDto.getId());
                                    break;
                                case 1001:
                                    showToast(R.string.team_disbanded);
                                    setResult(RESULT_FIRST_USER);
                                    finish();
                                    break;
                                // Status 1002 hides the operation button in this branch; the
                                // activity-team branch only shows the toast.
                                case 1002:
                                    showToast(R.string.team_full_of_people);
                                    viewBinding.teamDetailHeader.teamOperation.setVisibility(View.INVISIBLE);
                                    break;
                                default:
                                    showToast(codeResultApiResponseBody.getYfy_check().getDesc());
                                    break;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Unlike the exit observer, a failed join only shows a toast and
                            // leaves the screen open.
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {//活动队伍
            request.setYfy_header(getHeadEntity());
            InsertTeamDto insertTeamDto = new InsertTeamDto();
            insertTeamDto.setGroupId(teamDto.getId());
            request.setYfy_body(insertTeamDto);
            String mRequest = JsonUtils.getJsonFromObject(request);
            map.put("yfy_data", mRequest);
            DebugLog.i("TeamDetailActivity->insertTeam请求体:" + mRequest);
            ApiManager.getGoodsApi().insertTeam(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiResponseBody<CodeResult>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(ApiResponseBody<CodeResult> codeResultApiResponseBody) {
                            DebugLog.i("TeamDetailActivity->onNext:" + codeResultApiResponseBody.toString());
                            switch (codeResultApiResponseBody.getYfy_check().getStatus()) {
                                case -2:
                                    startActivity(LoginActivity.class, null);
                                    finish();
                                    break;
                                case 0:
                                    TIMGroupManager.getInstance().applyJoinGroup(teamDto.getId(), "", new TIMCallBack() {
                                        @Override
                                        public void onError(int code, String desc) {
                                            DebugLog.e("TeamDetailActivity->Im申请onError:" + code + "   :" + desc);
                                            if (code == 10015) {
                                                showToast(R.string.team_disbanded);
                                                setResult(RESULT_FIRST_USER);
                                                finish();
                                            }
                                        }

                                        @Override
                                        public void onSuccess() {
                                            DebugLog.i("TeamDetailActivity->Im申请onSuccess:");
                                            viewBinding.teamDetailHeader.teamOperation.setEnabled(false);
                                            viewBinding.teamDetailHeader.teamOperation.setText("已申请");
                                            showToast(getString(R.string.wait_accept));
                                        }
                                    });
                                    // As in the goods branch, the id is added before the IM
                                    // callback arrives.
                                    GlobalVariable.addApplyingTeamids(teamDto.getId());
                                    break;
                                case 1001:
                                    showToast(R.string.team_disbanded);
                                    setResult(RESULT_FIRST_USER);
                                    finish();
                                    break;
                                case 1002:
                                    showToast(R.string.team_full_of_people);
                                    break;
                                default:
                                    showToast(codeResultApiResponseBody.getYfy_check().getDesc());
                                    break;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed activity-team join likewise shows only a toast and keeps
                            // the screen open.
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
