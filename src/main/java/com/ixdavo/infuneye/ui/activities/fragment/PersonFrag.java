/*
 * Shows the current user's view of a team they belong to: their own like, collection, share and
 * goods counts, the team's name, size limit and creation time, and a pie chart of the team's
 * activity mix. The team and the user's own figures come from the host TeamActivity in initView,
 * which also starts a background lookup of the stored user to decide whether the user is the
 * captain. That flag, kept in isTeamLeader, later picks the dialog text and whether confirming
 * calls the disband or the exit endpoint. Both endpoints send a header-and-body object as JSON in
 * one form field and finish the host activity on success.
 */
package com.ixdavo.infuneye.ui.activities.fragment;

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
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.base.BaseDatabindFragment;
import com.ixdavo.infuneye.constant.GlobalVariable;
import com.ixdavo.infuneye.databinding.FragmentPersonBinding;
import com.ixdavo.infuneye.db.UserInfoDataResultDao;
import com.ixdavo.infuneye.db.UserInfoDatabase;
import com.ixdavo.infuneye.dto.CommonParamsDto;
import com.ixdavo.infuneye.dto.ExitTeamByidDto;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.dto.TeamOfMineDto;
import com.ixdavo.infuneye.entity.CodeResult;
import com.ixdavo.infuneye.entity.UserInfoDataResult;
import com.ixdavo.infuneye.interfaces.DialogConfirmListener;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.ui.activities.activity.TeamActivity;
import com.ixdavo.infuneye.ui.activities.activity.TeamDetailActivity;
import com.ixdavo.infuneye.ui.discover.activity.ReplaceGoodsActivity;
import com.ixdavo.infuneye.ui.discover.data.SelectTeamData;
import com.ixdavo.infuneye.util.Arith;
import com.ixdavo.infuneye.util.DebugLog;
import com.ixdavo.infuneye.util.JsonUtils;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;
import com.ixdavo.infuneye.widget.AlertDialogUtils;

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
 * 团队详情——个人中心
 */
public class PersonFrag extends BaseDatabindFragment {

    /**
     * Team details taken from the host TeamActivity; its id and name are sent in the exit and
     * disband requests.
     */
    private SelectTeamData teamDto;
    /**
     * The current user's own figures in this team, shown in the middle strip and as the goods
     * total.
     */
    private TeamOfMineDto mine;

    private FragmentPersonBinding fragmentPersonBinding;
    /**
     * Request code for the team detail screen; onActivityResult finishes the host when that screen
     * returns result code 1.
     */
    private static final int REQUEST_TEAM_DETAIL = 1009;
    /**
     * Request code for the goods screen opened by ll_publish; handled the same way as
     * REQUEST_TEAM_DETAIL.
     */
    private static final int REQUEST_DISCOVER = 1006;

    /**
     * Stays false until the user lookup in checkIsTeamLeader succeeds, and is never set for a
     * closed team, so until then confirming the dialog exits rather than disbands.
     */
    private boolean isTeamLeader = false;

    /**
     * Source of the locally stored user record that checkIsTeamLeader compares against the captain
     * id.
     */
    private UserInfoDataResultDao userInfoDataResultDao;

    @NonNull
    @Override
    protected View getContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because initView, initListener and the network callbacks
        // all reach views through it.
        fragmentPersonBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_person, container, false);
        return fragmentPersonBinding.getRoot();
    }

    /**
     * The host activity must be a TeamActivity, or the casts below throw ClassCastException.
     */
    @Override
    protected void initView() {
        //初始化dao
        userInfoDataResultDao = UserInfoDatabase.getDatabaseInstance(mContext).getUserInfoDataResultDao();
        // 从父 Activity 中获得我所在团队的详情
        teamDto = ((TeamActivity)getActivity()).getTeamDto();
        mine = ((TeamActivity)getActivity()).getMine();
        // For a closed team (status 1) the chart block and publish block are hidden and the
        // captain check is skipped, so the exit or disband dialog cannot be reached from this
        // screen.
        if (teamDto.getActivityStatus() == 1){ //封闭后的团队无法解散
            fragmentPersonBinding.llChart.setVisibility(View.GONE);
            fragmentPersonBinding.llPublish.setVisibility(View.GONE);
        }else {
            // 判断自己是否是队长
            checkIsTeamLeader(teamDto.getCaptainId());
        }
        // 中间展示栏，展示点赞，收藏，分享，趣物的数据
        fragmentPersonBinding.tvLike.setText("点赞数 "+mine.getLikeNumber());
        fragmentPersonBinding.tvCollection.setText("收藏数 "+mine.getFocusNumber());
        fragmentPersonBinding.tvShare.setText("分享数 "+mine.getShareNumber());
        fragmentPersonBinding.tvComments.setText("趣物数 "+mine.getGoodsCount());
        fragmentPersonBinding.tvScore.setText(mine.getTotalScore()+"");
        // 团队的名称
        fragmentPersonBinding.tvName.setText(teamDto.getTeamName());
        // 限制人数
        fragmentPersonBinding.tvMax.setText("限"+teamDto.getMaxTeamBrief()+"人");
        // 创建时间
        fragmentPersonBinding.tvCreatTime.setText("创建于"+teamDto.getCreateTime().substring(0, teamDto.getCreateTime().length()-8));
        fragmentPersonBinding.tvTotal.setText(mine.getGoodsCount()+"件");

        // Denominator for the chart: the sum of the team's likes, attentions, shares and goods;
        // when it is zero the else branch draws a placeholder chart instead of dividing.
        int all = teamDto.getLikeCount()+teamDto.getAttentionCount()+teamDto.getShareCount()+teamDto.getGoodsCount();

        // Each share is its count over the total, scaled to 100; for example likes 3, goods 4,
        // attentions 1, shares 0 give a total of 8 and slices of 37.5, 50 and 12.5, with the share
        // slice left out.
        if (all > 0){  // 饼状图右上角，显示的是所有数据（点赞数+关注数+分享数+进货数）的百分比
            // 点赞占比
            float likePercent = (float) Arith.mul(100, Arith.div(teamDto.getLikeCount(), all));
            // 进货占比
            float goodsPercent = (float) Arith.mul(100, Arith.div(teamDto.getGoodsCount(), all));
            // 关注占比
            float attentionPercent = (float) Arith.mul(100, Arith.div(teamDto.getAttentionCount(), all));
            // 分享占比
            float sharePercent = (float) Arith.mul(100, Arith.div(teamDto.getShareCount(), all));

            List<PieEntry> entries = new ArrayList<>();
            ArrayList<Integer> colors = new ArrayList<>();
            PieData data = new PieData();

            // Entries and colors are added in the same branches, so the nth color always belongs
            // to the nth slice; zero shares are skipped so no empty slice or label is drawn.
            if (likePercent>0){
                entries.add(new PieEntry(likePercent,""));
                colors.add(getResources().getColor(R.color.blue2));
            }
            if (goodsPercent>0){
                entries.add(new PieEntry(goodsPercent,""));
                colors.add(getResources().getColor(R.color.blue1));
            }
            if (attentionPercent>0){
                entries.add(new PieEntry(attentionPercent,""));
                colors.add(getResources().getColor(R.color.blue3));
            }
            if (sharePercent>0){
                entries.add(new PieEntry(sharePercent,""));
                colors.add(getResources().getColor(R.color.blue4));
            }

            PieDataSet pieDataSet = new PieDataSet(entries, "");
            pieDataSet.setColors(colors);
            data.setDataSet(pieDataSet);
            data.setDrawValues(true); // 显示数值
            data.setValueTextColor(Color.WHITE); // 数值颜色
            // PercentFormatter appends a percent sign to each value; the entries already hold
            // 0-100 figures, so they are not rescaled here.
            data.setValueFormatter(new PercentFormatter()); // value后面加%
            fragmentPersonBinding.picChart.setData(data);

            // 隐藏右下角的描述
            Description description = new Description();
            // An empty description text hides the chart's corner label.
            description.setText(""); //获取焦点时右下角显示的文字
            fragmentPersonBinding.picChart.setDescription(description);

            //设置圆环中间空白大小
            fragmentPersonBinding.picChart.setHoleRadius(40f); //半径

            // The translucent ring has the same radius as the hole, so no separate translucent
            // band shows.
            fragmentPersonBinding.picChart.setTransparentCircleRadius(40f); //半透明空心半径


            fragmentPersonBinding.picChart.setRotationEnabled(false); //可否手动旋转

            Legend legend = fragmentPersonBinding.picChart.getLegend(); //设置比例块
            legend.setEnabled(false); //是否显示（隐藏）

            fragmentPersonBinding.picChart.invalidate(); //刷新

        }else {
            List<PieEntry> entries = new ArrayList<>();
            ArrayList<Integer> colors = new ArrayList<>();
            PieData data = new PieData();

            entries.add(new PieEntry(100f,""));

            PieDataSet pieDataSet = new PieDataSet(entries, "");
            colors.add(getResources().getColor(R.color.blue1));
            pieDataSet.setColors(colors);
            data.setDataSet(pieDataSet);
            data.setDrawValues(false); // 不显示数值
            data.setValueTextColor(Color.WHITE); // 数值颜色

            fragmentPersonBinding.picChart.setData(data);

            // 隐藏右下角的描述
            Description description = new Description();
            description.setText(""); //获取焦点时右下角显示的文字
            fragmentPersonBinding.picChart.setDescription(description);

            //设置圆环中间空白大小
            fragmentPersonBinding.picChart.setHoleRadius(40f); //半径

            fragmentPersonBinding.picChart.setTransparentCircleRadius(40f); //半透明空心半径


            fragmentPersonBinding.picChart.setRotationEnabled(false); //可否手动旋转

            Legend legend = fragmentPersonBinding.picChart.getLegend(); //设置比例块
            legend.setEnabled(false); //是否显示（隐藏）

            fragmentPersonBinding.picChart.invalidate(); //刷新

        }
    }

    @Override
    protected void initListener() {
        // All three views route to onClick below, which switches on the view id.
        fragmentPersonBinding.llChart.setOnClickListener(this);
        fragmentPersonBinding.llMine.setOnClickListener(this);
        fragmentPersonBinding.llPublish.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both screens report a result code of 1 when the user no longer belongs to the team here,
        // so this screen's host is closed in either case.
        switch (requestCode){
            case REQUEST_TEAM_DETAIL:
                if (resultCode == 1){ // 解散团队或移除团队
                    getActivity().finish();
                }
                break;
            case REQUEST_DISCOVER:
                if (resultCode == 1){
                    getActivity().finish();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Opens the confirmation dialog; the leader flag decides whether it offers exit or
            // disband.
            case R.id.ll_chart: //解散或退出
                this.exitConfirmation();
                break;
            case R.id.ll_mine: // >按钮，查看团队信息，团队人员
                // The team is passed under "teamBean"; the goods screen below receives it under
                // "teamDto", so each key must match what its target screen reads.
                Bundle bundle = new Bundle();
                bundle.putSerializable("teamBean", teamDto);
                startActivityFroResult(TeamDetailActivity.class,bundle, REQUEST_TEAM_DETAIL);
                break;
            case R.id.ll_publish: // 发布更多，进货
                coustomEventCount(10011);
                // bundle was declared in the previous case, and a Java switch shares one scope, so
                // here it is only reassigned.
                bundle = new Bundle();
                bundle.putSerializable("teamDto", teamDto);
                // fromTeamFrg = 1 tells ReplaceGoodsActivity it was opened from this screen.
                bundle.putInt("fromTeamFrg", 1);
                startActivityFroResult(ReplaceGoodsActivity.class, bundle, REQUEST_DISCOVER);
                break;
        }
    }

    private void checkIsTeamLeader(String captainId){
        // The database read runs on the io scheduler and the result is delivered on the main
        // thread, so the label can be changed directly in onSuccess.
        userInfoDataResultDao.findUserInfoDataResult().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<UserInfoDataResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is stored in compositeDisposable, the same container
                        // the network calls below use.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(UserInfoDataResult userInfoDataResult) {
                        // Only an exact string match with the captain id makes the user leader; on
                        // a match the chart block's label changes to the disband text.
                        isTeamLeader = userInfoDataResult.getId().equals(captainId);
                        if (isTeamLeader){
                            fragmentPersonBinding.tipLlChart.setText("解散小队");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed lookup leaves isTeamLeader false, so the exit path is used.
                        showToast(e.getMessage());
                    }
                });
    }

    // 点这里后的弹窗提示
    private void exitConfirmation() {
        // The message is chosen when the dialog opens, while onConfirm checks isTeamLeader again
        // when the user confirms.
        String tipMsg = "是否退出小队？";
        if (isTeamLeader){
            tipMsg = "由于您是队长，退出将解散小队，是否解散小队？";
        }
        new AlertDialogUtils(mContext).show(tipMsg, new DialogConfirmListener() {
            @Override
            public void onConfirm() {
                // 如果是队长，则进行解散操作，反之，则进行退出操作
                if (isTeamLeader){
                    pushDisBandedTeamByid();
                }else {
                    pushExitTeamByid();
                }
            }
        });
    }

    // 退出
    private void pushExitTeamByid(){
        // The request is the header from getHeadEntity plus a body carrying only the team id,
        // serialized to JSON and sent as the single form field "yfy_data".
        RequestDto requestDto = new RequestDto();
        Map<String, String> requestMap = new HashMap<>();
        ExitTeamByidDto exitTeamByidDto = new ExitTeamByidDto();
        exitTeamByidDto.setTeamId(teamDto.getId());

        requestDto.setYfy_header(getHeadEntity());
        requestDto.setYfy_body(exitTeamByidDto);
        requestMap.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));

        ApiManager.getGoodsApi().exitTeamByid(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<CodeResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<CodeResult> codeResultApiResponseBody) {
                        DebugLog.i("PersonFrag->onNext:"+codeResultApiResponseBody.toString());
                        // Status 0 clears this team from the cached list of applying team ids
                        // before closing; 1003 and 1001 show their own messages and close; -2
                        // opens the login screen and closes; any other status only shows the
                        // server's description and keeps the screen open.
                        switch (codeResultApiResponseBody.getYfy_check().getStatus()){
                            case 0: //退出小队成功，从缓存中移除申请中的队伍id
                                GlobalVariable.removeApplyingTeamids(teamDto.getId());
                                showToast(codeResultApiResponseBody.getYfy_check().getDesc());
                                getActivity().finish();
                                break;
                            case 1003:
                                showToast(R.string.team_you_are_fired);
                                getActivity().finish();
                                break;
                            case 1001:
                                showToast(R.string.team_disbanded);
                                getActivity().finish();
                                break;
                                case -2:
                                    startActivity(LoginActivity.class, null);
                                    getActivity().finish();
                                    break;
                            default:
                                showToast(codeResultApiResponseBody.getYfy_check().getDesc());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a transport or parsing failure the screen stays open and only the
                        // error message is shown.
                        DebugLog.e("PersonFrag->onError:"+e.toString());
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    // （队长）解散小队
    private void pushDisBandedTeamByid(){
        // Same envelope as pushExitTeamByid, but the body also carries the team name.
        RequestDto requestDto = new RequestDto();
        Map<String, String> requestMap = new HashMap<>();
        CommonParamsDto commonParamsDto = new CommonParamsDto();
        commonParamsDto.setTeamId(teamDto.getId());
        commonParamsDto.setTeamName(teamDto.getTeamName());
        requestDto.setYfy_header(getHeadEntity());
        requestDto.setYfy_body(commonParamsDto);
        DebugLog.i("PersonFrag:请求体："+JsonUtils.getJsonFromObject(requestDto));
        requestMap.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));

        ApiManager.getGoodsApi().disBandedTeamByid(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<CodeResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<CodeResult> codeResultApiResponseBody) {
                        DebugLog.i("PersonFrag->onNext:"+codeResultApiResponseBody.toString());
                        // Status 0 shows the server's description and closes the host; -2 sends
                        // the user to login; any other status only shows the description.
                        switch (codeResultApiResponseBody.getYfy_check().getStatus()){
                            case 0:
                                showToast(codeResultApiResponseBody.getYfy_check().getDesc());
                                getActivity().finish();
                                break;
                            case -2:
                                startActivity(LoginActivity.class, null);
                                getActivity().finish();
                                break;
                            default:
                                showToast(codeResultApiResponseBody.getYfy_check().getDesc());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike pushExitTeamByid, a failure here also finishes the host activity
                        // after the toast.
                        showToast(e.getMessage());
                        DebugLog.e("PersonFrag->onError:"+e.toString());
                        getActivity().finish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
