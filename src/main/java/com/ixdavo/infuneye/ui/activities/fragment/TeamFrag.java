/*
 * Shows one team's summary page inside TeamActivity and turns taps on it into chat, a join request
 * or child screens. initView reads the team and the joined flag from the host activity, then fills
 * the counters, labels and pie chart and picks which rows and buttons are visible. onClick uses
 * the same two values to open chat, start a join request or launch child activities for a result,
 * and onActivityResult closes the host when a child returns its close code. enterTeam sends the
 * join request to the server and, when it is accepted, applies to the IM group with the same id
 * and records the id in GlobalVariable, which onResume checks to keep the button showing "已申请".
 */
package com.ixdavo.infuneye.ui.activities.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.base.BaseDatabindFragment;
import com.ixdavo.infuneye.constant.GlobalVariable;
import com.ixdavo.infuneye.databinding.FragmentTeamBinding;
import com.ixdavo.infuneye.dto.InsertTeamDto;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.dto.TeamDto;
import com.ixdavo.infuneye.entity.CodeResult;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.tencentQcloudIM.activity.ChatActivity;
import com.ixdavo.infuneye.ui.activities.activity.MemberListActivity;
import com.ixdavo.infuneye.ui.activities.activity.TeamActivity;
import com.ixdavo.infuneye.ui.activities.activity.TeamDetailActivity;
import com.ixdavo.infuneye.ui.discover.activity.ReplaceGoodsActivity;
import com.ixdavo.infuneye.ui.discover.data.SelectTeamData;
import com.ixdavo.infuneye.ui.me.activity.InviteFriendsActivity;
import com.ixdavo.infuneye.util.Arith;
import com.ixdavo.infuneye.util.DebugLog;
import com.ixdavo.infuneye.util.JsonUtils;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamFrag extends BaseDatabindFragment {
    /**
     * Request codes for the four child activities; they only need to differ from one another so
     * onActivityResult can tell which child returned.
     */
    private static final int REQUEST_DISCOVER = 1006;
    private static final int REQUEST_INVATE = 1007;
    private static final int REQUEST_MEMBERLIST = 1008;
    private static final int REQUEST_TEAM_DETAIL = 1009;
    /**
     * Set in getContentView, so every other method depends on the view having been inflated first.
     */
    private FragmentTeamBinding fragmentTeamBinding;
    /**
     * Taken from the host TeamActivity in initView and passed on to child screens and to
     * enterTeam; onResume reads it too, so initView must run before onResume.
     */
    private SelectTeamData team;
    /**
     * Decides the branch for most taps: members get chat and child screens, non-members get the
     * join flow or a toast.
     */
    private boolean isJoinTeam;

    @Override
    protected void initListener() {
        // The ll/tv chart pair and the friends and goods pairs share a case in onClick, so either
        // view of a pair triggers the same action.
        fragmentTeamBinding.llChart.setOnClickListener(this);
        fragmentTeamBinding.tvChart.setOnClickListener(this);
        fragmentTeamBinding.llFriends.setOnClickListener(this);
        fragmentTeamBinding.llPublish.setOnClickListener(this);
        fragmentTeamBinding.llInvate.setOnClickListener(this);
        fragmentTeamBinding.llGoods.setOnClickListener(this);
        fragmentTeamBinding.llGoods1.setOnClickListener(this);
        fragmentTeamBinding.llFriends1.setOnClickListener(this);
    }


    @NonNull
    @Override
    protected View getContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentTeamBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_team, container, false);
        return fragmentTeamBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Ids recorded by enterTeam after the server accepted a join request, so returning to this
        // page still shows the applied state.
        ArrayList<String> applyingTeamids = GlobalVariable.getApplyingTeamids();
        // Cleared on the first match, which ends the loop; later duplicates of the same id are
        // never checked.
        boolean b = true;
        for (int i = 0; i < applyingTeamids.size(); i++) {
            if (!b) {
                break;
            }
            if (applyingTeamids.get(i).equals(team.getId())) {
                team.setSelect(true);
                fragmentTeamBinding.tvChart.setText("已申请");
                fragmentTeamBinding.tvChart.setClickable(false);
                b = false;
            }
        }
    }

    @Override
    protected void initView() {
        // Casts the host to TeamActivity, so this fragment only works when attached to that
        // activity.
        isJoinTeam = ((TeamActivity) getActivity()).isJoinTeam();
        team = ((TeamActivity) getActivity()).getTeamDto();

        //活动结束隐藏聊天
        if (team.getActivityStatus() == 1 || !isJoinTeam) {
            //活动结束 或者没有加入小队
            if (!isJoinTeam) {
                fragmentTeamBinding.llChart.setVisibility(View.GONE);
            }

            if (team.getActivityStatus() == 1) {
                //活动结束
                fragmentTeamBinding.llItem1.setVisibility(View.GONE);
                fragmentTeamBinding.llItem2.setVisibility(View.GONE);
                fragmentTeamBinding.llItem3.setVisibility(View.VISIBLE);
            }
        }

        //活动进行中
        if (!isJoinTeam) {
            //没有加入小队
            if (team.getActivityStatus() == 2 && team.getIsCanJoinTeam() == 1) {
                //活动进行中并且可以加入小队
                fragmentTeamBinding.ivChat.setVisibility(View.INVISIBLE);
                fragmentTeamBinding.ivChat.setFocusable(false);

                // Only an exact match counts as full, so a team with 10 of 10 members shows "已满员"
                // and an unclickable button.
                if (team.getMaxTeamBrief() == team.getTeamMembers()) {
                    //满人显示已满员
                    fragmentTeamBinding.tvChart.setText("已满员");
                    fragmentTeamBinding.tvChart.setClickable(false);
                } else {
                    // isSelect is set by onResume when this team's id is in the applying list, so
                    // a pending request keeps the button disabled.
                    if (!team.isSelect()) {
                        fragmentTeamBinding.tvChart.setText("加入小队");
                        fragmentTeamBinding.tvChart.setClickable(true);
                    } else {
                        //点击之后显示已申请
                        fragmentTeamBinding.tvChart.setText("已申请");
                        fragmentTeamBinding.tvChart.setClickable(false);
                    }
                }
                fragmentTeamBinding.llChart.setVisibility(View.VISIBLE);
            }
        }

        fragmentTeamBinding.tvZan.setText("点赞数 " + team.getLikeCount());
        fragmentTeamBinding.tvCollection.setText("收藏数 " + team.getAttentionCount());
        fragmentTeamBinding.tvShare.setText("分享数 " + team.getShareCount());
        fragmentTeamBinding.vComment.setText("趣物数 " + team.getGoodsCount());
        fragmentTeamBinding.tvScore.setText("" + team.getTotalPoints());

        fragmentTeamBinding.tvName.setText(team.getTeamName());
        fragmentTeamBinding.tvLimit.setText("限" + team.getMaxTeamBrief() + "人");
        // Drops the last 8 characters of createTime, so a 19-character value keeps its first 11. A
        // value shorter than 8 characters would throw.
        fragmentTeamBinding.tvCreatTime.setText("创建于" + team.getCreateTime().substring(0, team.getCreateTime().length() - 8));

        fragmentTeamBinding.tvGoods.setText(team.getGoodsCount() + "件");
        fragmentTeamBinding.tvMember.setText("共" + team.getTeamMembers() + "好友");

        fragmentTeamBinding.tvGoods1.setText(team.getGoodsCount() + "件");
        fragmentTeamBinding.tvMember1.setText("共" + team.getTeamMembers() + "好友");

        //圆形图形,如果都为零,则显示特殊图形
        int orgenSize = team.getLikeCount() + team.getAttentionCount() + team.getShareCount() + team.getGoodsCount();
        if (orgenSize > 0) {
            // Each percent is 100 times the counter's share of the total, computed through Arith
            // and then narrowed to float for the chart.
            float likePercent = (float) Arith.mul(100, Arith.div(team.getLikeCount(), orgenSize));
            float clubPercent = (float) Arith.mul(100, Arith.div(team.getGoodsCount(), orgenSize));
            float collectionPercent = (float) Arith.mul(100, Arith.div(team.getAttentionCount(), orgenSize));
            float sharePercent = (float) Arith.mul(100, Arith.div(team.getShareCount(), orgenSize));

            List<PieEntry> orgenPerentList = new ArrayList<>();
            ArrayList<Integer> orgenColorList = new ArrayList<>();//颜色列表
            PieData oPieData = new PieData();

            // Zero-valued slices are skipped, and each color is added together with its entry, so
            // the colors stay aligned with the slices that remain.
            if (likePercent > 0) {
                orgenPerentList.add(new PieEntry(likePercent, ""));
                orgenColorList.add(getResources().getColor(R.color.blue2));
            }
            if (clubPercent > 0) {
                orgenPerentList.add(new PieEntry(clubPercent, ""));
                orgenColorList.add(getResources().getColor(R.color.blue1));
            }
            if (collectionPercent > 0) {
                orgenPerentList.add(new PieEntry(collectionPercent, ""));
                orgenColorList.add(getResources().getColor(R.color.blue3));
            }
            if (sharePercent > 0) {
                orgenPerentList.add(new PieEntry(sharePercent, ""));
                orgenColorList.add(getResources().getColor(R.color.blue4));
            }

            PieDataSet pieDataSet = new PieDataSet(orgenPerentList, "");
            pieDataSet.setColors(orgenColorList);
            oPieData.setDataSet(pieDataSet);
            oPieData.setDrawValues(true);
            oPieData.setValueTextColor(Color.WHITE);
            // PercentFormatter adds a percent sign to the value text drawn on each slice.
            oPieData.setValueFormatter(new PercentFormatter());
            fragmentTeamBinding.picChart.setData(oPieData);
            Description description = new Description();
            description.setText("");
            fragmentTeamBinding.picChart.setDescription(description);
            fragmentTeamBinding.picChart.setHoleRadius(40f);
            fragmentTeamBinding.picChart.setTransparentCircleRadius(40f);
            fragmentTeamBinding.picChart.setRotationEnabled(false);
            fragmentTeamBinding.picChart.getLegend().setEnabled(false);
            fragmentTeamBinding.picChart.invalidate();
        } else {
            // With all four counters at zero there is nothing to split, so one full blue1 slice
            // with no value text is drawn as a placeholder.
            List<PieEntry> orgenPerentList = new ArrayList<>();
            ArrayList<Integer> orgenColorList = new ArrayList<>();//颜色列表
            PieData oPieData = new PieData();
            orgenPerentList.add(new PieEntry(100, ""));
            PieDataSet pieDataSet = new PieDataSet(orgenPerentList, "");
            orgenColorList.add(getResources().getColor(R.color.blue1));
            pieDataSet.setColors(orgenColorList);
            oPieData.setDataSet(pieDataSet);
            oPieData.setDrawValues(false);
            oPieData.setValueTextColor(Color.WHITE);
            fragmentTeamBinding.picChart.setData(oPieData);
            Description description = new Description();
            description.setText("");
            fragmentTeamBinding.picChart.setDescription(description);
            fragmentTeamBinding.picChart.setHoleRadius(40f);
            fragmentTeamBinding.picChart.setTransparentCircleRadius(40f);
            fragmentTeamBinding.picChart.setRotationEnabled(false);
            fragmentTeamBinding.picChart.getLegend().setEnabled(false);
            fragmentTeamBinding.picChart.invalidate();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_chart:
            case R.id.tv_chart:
                //聊天或者加入小队
                if (isJoinTeam) {
                    //进入聊天界面
                    String id = team.getId();
                    // Any status other than 1 opens the normal chat. An ended activity (status 1)
                    // opens the variant without an input box.
                    if (team.getActivityStatus()!=1) {
                        ChatActivity.navToChat(mContext, id, TIMConversationType.Group);
                    }else{
                        ChatActivity.navToChatNotInput(mContext, id, TIMConversationType.Group);
                    }
                } else {
                    // Both views are made unclickable before the request, so a second tap cannot
                    // send another join request while this one is pending.
                    fragmentTeamBinding.tvChart.setClickable(false);
                    //加入小组
                    fragmentTeamBinding.llChart.setClickable(false);
                    enterTeam(team);
                }
                break;
            case R.id.ll_friends:
            case R.id.ll_friends1:
                //成员列表
                if (isJoinTeam) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", team);
                    // Tells the member list whether the activity has ended, using the same
                    // status-1 test as the rest of the page.
                    bundle.putBoolean("KEY_ACTIVITY_END", team.getActivityStatus()==1);
                    startActivityFroResult(MemberListActivity.class, bundle, REQUEST_MEMBERLIST);
                } else {
                    showToast("加入小队才能查看小队成员哦！");
                }
                break;
            case R.id.ll_publish:
                // Records the publish tap as event 10011 before the membership check, so
                // non-members' taps are counted too.
                coustomEventCount(10011);
                //发布队趣物
                if (isJoinTeam) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("teamDto", team);
                    // Marks the request as coming from this fragment; the publish screen reads
                    // this flag together with the team under "teamDto".
                    bundle.putInt("fromTeamFrg",1);
                    startActivityFroResult(ReplaceGoodsActivity.class, bundle, REQUEST_DISCOVER);

                } else {
                    showToast("加入小队才能发布趣物哦！");
                }
                break;
            case R.id.ll_invate:
                //邀请好友
                if (isJoinTeam) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("teamBean", team);
                    startActivityFroResult(InviteFriendsActivity.class, bundle, REQUEST_INVATE);
                } else {
                    showToast("加入小队才能邀请好友加入哦！");
                }
                break;
            case R.id.ll_goods:
            case R.id.ll_goods1:
                //队趣物
                Bundle bundle = new Bundle();
                bundle.putSerializable("teamBean", team);
                startActivityFroResult(TeamDetailActivity.class, bundle, REQUEST_TEAM_DETAIL);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees the result first; this switch then only decides whether to close the
        // host activity.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_DISCOVER:
                // Each child returns its own code to close the team page. This one uses 1, while
                // the member list uses Activity.RESULT_OK. Other codes leave the page open.
                if (resultCode == 1) {
                    getActivity().finish();
                }
                break;
            case REQUEST_INVATE:
                if (resultCode == 1) {
                    getActivity().finish();
                }
                break;
            case REQUEST_MEMBERLIST:
                if (resultCode == Activity.RESULT_OK) {
                    getActivity().finish();
                }
                break;
            case REQUEST_TEAM_DETAIL:
                if (resultCode == 1) {
                    getActivity().finish();
                }
                break;
        }
    }

    /**
     * Takes a TeamDto, so the SelectTeamData held in team must be assignable to it. The request
     * has two steps: the server call, then an IM group application once the server accepts.
     */
    private void enterTeam(TeamDto teamDto) {
        RequestDto requestDto = new RequestDto();
        Map<String, String> request = new HashMap<>();
        // The request is the common header plus a body holding only the group id, serialized to
        // JSON and sent as the single form field "yfy_data".
        requestDto.setYfy_header(getHeadEntity());
        InsertTeamDto insertDto = new InsertTeamDto();
        insertDto.setGroupId(teamDto.getId());
        requestDto.setYfy_body(insertDto);
        String jsonStr = JsonUtils.getJsonFromObject(requestDto);
        request.put("yfy_data", jsonStr);
        DebugLog.i("TeamFrag->enterTeam请求体:" + jsonStr);
        // The call runs on the io scheduler and its results arrive on the main thread, so the
        // callbacks below can update views and show toasts directly.
        ApiManager.getGoodsApi().insertTeam(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponseBody<CodeResult>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is kept in compositeDisposable together with the fragment's
                // other requests.
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(ApiResponseBody<CodeResult> value) {
                DebugLog.i("TeamFrag->onNext:" + value.toString());
                // The status in yfy_check, not the HTTP result, chooses what happens next.
                int status = value.getYfy_check().getStatus();
                switch (status) {
                    case 0:
                        // Status 0 means the server accepted; the same id is then used to apply to
                        // the IM group with an empty reason.
                        TIMGroupManager.getInstance().applyJoinGroup(teamDto.getId(), "", new TIMCallBack() {
                            @Override
                            public void onError(int i, String s) {
                                DebugLog.e("TeamFrag->Im申请onError:" + i + "   :" + s);
                                //加入小队失败 10015: 小队已经被解散
                                if (i == 10015) {
                                    showToast(R.string.team_disbanded);
                                    getActivity().finish();
                                }
                            }

                            @Override
                            public void onSuccess() {
                                fragmentTeamBinding.tvChart.setText("已申请");
                                DebugLog.i("TeamFrag->Im申请onSuccess:");
                                showToast(getString(R.string.wait_accept));
                            }
                        });
                        // Recorded right after the IM call is made, without waiting for its
                        // callback, so onResume shows "已申请" even if the IM application later
                        // fails.
                        GlobalVariable.addApplyingTeamids(teamDto.getId());
                        break;
                    case 1001:
                        //小队已经解散
                        showToast(R.string.team_disbanded);
                        getActivity().finish();
                        break;
                    case 1002:
                        //小队已满
                        showToast(R.string.team_full_of_people);
                        break;


                    case -2:
                        //登录过期
                        startActivity(LoginActivity.class, null);
                        getActivity().finish();
                        break;
                    default:
                        // Any other status shows the server's description text as the toast.
                        showToast(value.getYfy_check().getDesc());
                        break;
                }
            }


            @Override
            public void onError(Throwable e) {
                // Network or parsing failures surface only as a toast with the exception message.
                showToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
