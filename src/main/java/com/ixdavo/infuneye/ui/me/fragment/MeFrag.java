package com.ixdavo.infuneye.ui.me.fragment;

import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.HomeMainActivity;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.base.BaseDatabindFragment;
import com.ixdavo.infuneye.broadcastReceiver.UnReadMessageCountReceiver;
import com.ixdavo.infuneye.databinding.FragmentMeBinding;
import com.ixdavo.infuneye.db.UserInfoDataResultDao;
import com.ixdavo.infuneye.db.UserInfoDatabase;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.entity.PersonalInfoResult;
import com.ixdavo.infuneye.entity.UserInfoDataResult;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.ui.activities.activity.MyTeamActivity;
import com.ixdavo.infuneye.ui.me.activity.ConversationActivity;
import com.ixdavo.infuneye.ui.me.activity.IntegralHistoryActivity;
import com.ixdavo.infuneye.ui.me.activity.InteraglChangeActivity;
import com.ixdavo.infuneye.ui.me.activity.MessageActivity;
import com.ixdavo.infuneye.ui.me.activity.MyActivity;
import com.ixdavo.infuneye.ui.me.activity.MyCollectionActivity;
import com.ixdavo.infuneye.ui.me.activity.MyFansActivity;
import com.ixdavo.infuneye.ui.me.activity.MyFocusActivity;
import com.ixdavo.infuneye.ui.me.activity.MyIntrestActivity;
import com.ixdavo.infuneye.ui.me.activity.SettingActivity;
import com.ixdavo.infuneye.ui.me.activity.WebViewLoadHtmlActivity;
import com.ixdavo.infuneye.util.DebugLog;
import com.ixdavo.infuneye.util.ImageLoader;
import com.ixdavo.infuneye.util.JsonUtils;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * "Me" tab. When logged in it shows profile, counters and unread badge. When logged out it shows
 * placeholders. Pull-to-refresh and every resume reload it.
 */
public class MeFrag extends BaseDatabindFragment implements SwipeRefreshLayout.OnRefreshListener {

    private FragmentMeBinding fragmentMeBinding;
    private UnReadMessageCountReceiver unReadMessageCountReceiver;

    private String headerUrl;
    /**
     * The points click parses this with Integer.parseInt, so it must always hold a decimal integer
     * string. It stays "0" until a profile loads.
     */
    private String integral="0";
    private UserInfoDataResultDao userInfoDataResultDao;

    @NonNull
    @Override
    protected View getContentView(LayoutInflater inflater,
                                  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentMeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_me, container, false);

        return  fragmentMeBinding.getRoot();
    }

    @Override
    protected void initView() {
        userInfoDataResultDao = UserInfoDatabase.getDatabaseInstance(mContext).getUserInfoDataResultDao();
        unReadMessageCountReceiver = new UnReadMessageCountReceiver(new UnReadMessageCountReceiver.RefreshUnReadReceiver() {
            @Override
            public void onRefreshUnReadSuccess(long conunt) {
                DebugLog.i("MeFrag->onRefreshUnReadSuccess接受到更新消息数:"+conunt);
                // A zero or negative count hides the badge. INVISIBLE keeps its space, so the row
                // layout does not shift.
                if (conunt>0){
                    fragmentMeBinding.tvMessage.setText(String.valueOf(conunt));
                    fragmentMeBinding.tvMessage.setVisibility(View.VISIBLE);
                }else {
                    fragmentMeBinding.tvMessage.setVisibility(View.INVISIBLE);
                }
            }
        });
        // This action must match the one broadcast with the unread count. Any other action never
        // reaches this receiver.
        IntentFilter filter=new IntentFilter("android.intent.action.infuneye.ACTION_UNREADMESSAGECOUNT_SUCCESS");
        // Registered on the host activity. It must be paired with the unregister in onDestroy,
        // because unregisterReceiver throws for a receiver that was never registered.
        getActivity().registerReceiver(unReadMessageCountReceiver,filter);
    }



    @Override
    protected void initListener() {
        fragmentMeBinding.userPortraitIv.setOnClickListener(this);
        fragmentMeBinding.rlMeQu.setOnClickListener(this);
        fragmentMeBinding.rlMeJf.setOnClickListener(this);
        fragmentMeBinding.llMexiaodui.setOnClickListener(this);
        fragmentMeBinding.llMeShoucang.setOnClickListener(this);
        fragmentMeBinding.llMeHuodong.setOnClickListener(this);
        fragmentMeBinding.llMeHelp.setOnClickListener(this);
        fragmentMeBinding.llMeKefu.setOnClickListener(this);
        fragmentMeBinding.llSixing.setOnClickListener(this);
        fragmentMeBinding.attentionLayout.setOnClickListener(this);
        fragmentMeBinding.fansLayout.setOnClickListener(this);
        fragmentMeBinding.llMessage.setOnClickListener(this);
        fragmentMeBinding.llChange.setOnClickListener(this);
        fragmentMeBinding.swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a login or logout done in another screen shows as soon as the
        // user returns.
        refreshView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(unReadMessageCountReceiver);
    }

    private void refreshView() {
        if (setting.isLoginStatu()){
            // In this branch, the refresh spinner is stopped by the request's onComplete or
            // onError.
            fetchPersonaInfo();
            fetchUnreadMessageCount();
            fragmentMeBinding.rlGzFs.setVisibility(View.VISIBLE);
            fragmentMeBinding.dscLayout.setVisibility(View.VISIBLE);
        }else{
            fragmentMeBinding.tvName.setText("未登录");
            fragmentMeBinding.tvQwMun.setText("0");
            fragmentMeBinding.tvJfMun.setText("0");
            fragmentMeBinding.tvMessage.setVisibility(View.INVISIBLE);
            fragmentMeBinding.userPortraitIv.setImageResource(R.mipmap.default_protrait);
            fragmentMeBinding.rlGzFs.setVisibility(View.INVISIBLE);
            fragmentMeBinding.dscLayout.setVisibility(View.INVISIBLE);
            // No request runs when logged out, so the spinner must be stopped here or it keeps
            // spinning.
            if (fragmentMeBinding.swipeRefreshLayout.isRefreshing()) {
                fragmentMeBinding.swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    private void setDataToView(final PersonalInfoResult personalInfoResult) {
        // getUser() is dereferenced on every line below, so the response must carry a user.
        setting.set_head_portrait(personalInfoResult.getUser().getHeadPortrait());
        headerUrl=personalInfoResult.getUser().getHeadPortrait();
        // "0" shows 发现者. Any other value shows 探索者.
        fragmentMeBinding.tvMc.setText(personalInfoResult.getUser().getIsFinder().equals("0")?"发现者":"探索者");
        fragmentMeBinding.tvFansNum.setText(personalInfoResult.getUser().getFollowedNumber());
        fragmentMeBinding.tvAttentionNum.setText(personalInfoResult.getUser().getAttentionNumber());

        fragmentMeBinding.tvQwMun.setText(personalInfoResult.getUser().getGoodsCount());
        // Total score becomes the points text, e.g. 12345 becomes "12345".
        integral=String.valueOf(personalInfoResult.getUser().getTotalScore());
        if (personalInfoResult.getUser().getTotalScore() > 10000) {
            integral=String.valueOf(personalInfoResult.getUser().getTotalScore());
        }
        fragmentMeBinding.tvJfMun.setText(integral);
        ImageLoader.getInstance().displayCircleCropTransform(headerUrl,fragmentMeBinding.userPortraitIv, R.mipmap.default_protrait,R.mipmap.default_protrait);
        fragmentMeBinding.tvName.setText(personalInfoResult.getUser().getName());
        //更新本地用户头像信息
        userInfoDataResultDao.findUserInfoDataResult().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<UserInfoDataResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(final UserInfoDataResult userInfoDataResult) {
                        DebugLog.i("SettingActivity->onSuccess:" + userInfoDataResult.toString());
                        userInfoDataResult.setHeadPortrait(headerUrl);
                        userInfoDataResult.setName(personalInfoResult.getUser().getName());
                        // The write also runs on the io scheduler so the database is not touched
                        // on the main thread. The returned row id is not used.
                        Observable.just(userInfoDataResult)
                                .flatMap(new Function<UserInfoDataResult, ObservableSource<Long>>() {
                                    @Override
                                    public ObservableSource<Long> apply(UserInfoDataResult result) throws Exception {
                                        long i = userInfoDataResultDao.insertUserInfoDataResult(result);
                                        return Observable.just(i);
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<Long>() {

                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        // Every subscription goes into compositeDisposable, so it
                                        // can be disposed together with the fragment's other
                                        // requests.
                                        compositeDisposable.add(d);
                                    }

                                    @Override
                                    public void onNext(Long aLong) {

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

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }
                });
    }


    private void fetchPersonaInfo() {
        Map<String, String> params = new HashMap<>();
        RequestDto requestDto = new RequestDto();
        //requestHeadEntity
        requestDto.setYfy_header(getHeadEntity());
        //request data body
        String jsonFromObject = JsonUtils.getJsonFromObject(requestDto);
        params.put("yfy_data", jsonFromObject);
        DebugLog.i("MeFrag->fetchPersonaInfo请求体:"+jsonFromObject);
        ApiManager.getLoginApi().fetchPersonalCenter(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<PersonalInfoResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<PersonalInfoResult> personalInfoResultApiResponseBody) {
                        DebugLog.i("MeFrag->onNext:个人信息："+personalInfoResultApiResponseBody.toString());
                        // Status 0 means success and fills the view. -2 sends the user to login.
                        // Any other status shows the server's desc text.
                        switch (personalInfoResultApiResponseBody.getYfy_check().getStatus()) {
                            case 0:
                                PersonalInfoResult personalInfoResult = personalInfoResultApiResponseBody.getResponseData(PersonalInfoResult.class);
                                setDataToView(personalInfoResult);
                                break;
                            case -2:
                                startActivity(LoginActivity.class,null);
                                break;
                            default:
                                showToast(personalInfoResultApiResponseBody.getYfy_check().getDesc());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                        // RxJava never calls onComplete after onError, so it is called here to
                        // stop the refresh spinner on failure too.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        fragmentMeBinding.swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    private void fetchUnreadMessageCount() {
        // The cast assumes this fragment is hosted by HomeMainActivity. Any other host throws
        // ClassCastException. The count comes back through the broadcast receiver registered in
        // initView.
        HomeMainActivity homeMainActivity = (HomeMainActivity) getActivity();
        homeMainActivity.notiyRefreshUnreadCount();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes through the same path as resume, so both login states stop the
        // spinner.
        refreshView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_portrait_iv://头像
                // Only the portrait checks login state. The other entries open their screens
                // directly.
                if (!setting.isLoginStatu()) {
                    startActivity(LoginActivity.class,null);
                }else{
                    startActivity(SettingActivity.class,null);
                }
                break;
            case R.id.rl_me_qu://我的兴趣
                startActivity(MyIntrestActivity.class,null);
                break;
            case R.id.rl_me_jf://积分
                Bundle bundle=new Bundle();
                // Passes the last loaded total score, or 0 before any profile has loaded.
                bundle.putInt("integral",Integer.parseInt(integral));
                startActivity(IntegralHistoryActivity.class,bundle);
                break;
            case R.id.ll_mexiaodui://小队
                startActivity(MyTeamActivity.class,null);
                break;
            case R.id.attention_layout://关注
                startActivity(MyFocusActivity.class,null);
                break;
            case R.id.fans_layout://粉丝

                startActivity(MyFansActivity.class,null);

                break;
            case R.id.ll_me_shoucang://收藏
                startActivity(MyCollectionActivity.class,null);
                break;
            case R.id.ll_me_huodong://活动
                startActivity(MyActivity.class,null);
                break;
            case R.id.ll_me_help://帮助
                String baseUrl = ApiManager.getBaseUrl();
                String url=baseUrl+"share/help";
                Bundle bundle1=new Bundle();
                bundle1.putString("WEBACTIVITY_TITLE_KEY","帮助中心");
                bundle1.putString("WEBACTIVITY_URL_KEY",url);
                bundle1.putInt("WEBACTIVITY_TYPE_KEY",0);
                startActivity(WebViewLoadHtmlActivity.class,bundle1);
                break;
            case R.id.ll_me_kefu://客服
                stepIntoKeFu();
                break;
            case R.id.ll_message://消息
                startActivity(MessageActivity.class,null);
                break;
            case R.id.ll_sixing://私聊
                startActivity(ConversationActivity.class,null);
                break;
            case R.id.ll_change://兑换物品
                startActivity(InteraglChangeActivity.class,null);
                break;
        }
    }
}
