/*
 * Runs the login screen. The login button is enabled only while both the phone and password fields
 * hold text. A tap sends the account and MD5-hashed password as JSON in one form field. On success
 * the returned user, with its token fields, is saved to the local database and settings, a
 * login-success broadcast goes out and the screen closes. If settings say a user is still logged
 * in when the screen opens, that session is torn down first. Every Rx subscription is added to the
 * inherited compositeDisposable.
 */
package com.ixdavo.infuneye.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.broadcastReceiver.db.JpuMessageDatabase;
import com.ixdavo.infuneye.constant.GlobalVariable;
import com.ixdavo.infuneye.databinding.ActivityLoginBinding;
import com.ixdavo.infuneye.db.UserInfoDataResultDao;
import com.ixdavo.infuneye.db.UserInfoDatabase;
import com.ixdavo.infuneye.dto.LoginBodyDto;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.entity.UserInfoDataResult;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.tencentQcloudIM.db.CustomInviteImMsgDatabase;
import com.ixdavo.infuneye.util.DebugLog;
import com.ixdavo.infuneye.util.HttpUtil;
import com.ixdavo.infuneye.util.JsonUtils;
import com.ixdavo.infuneye.util.Md5Util;
import com.ixdavo.infuneye.util.StringHelper;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;
import com.ixdavo.infuneye.viewObject.TokenBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录
 */
public class LoginActivity extends BaseDatabindActivity<ActivityLoginBinding> {
    /**
     * Each text watcher sets one flag and reads both, so the button state always follows the most
     * recent edit to either field.
     */
    private boolean nameWrite, psdWrite;
    private UserInfoDataResultDao userInfoDataResultDao;

    @Override
    protected void initView() {
        // Fetched before the logout check because requestLoginOut writes through this DAO on the
        // io thread.
        userInfoDataResultDao = UserInfoDatabase.getDatabaseInstance(getApplicationContext()).getUserInfoDataResultDao();
        // Opening this screen while settings still record a login acts as a logout.
        if (setting.isLoginStatu()) {
            requestLoginOut();
        }
    }

    @Override
    protected void initListener() {
        // All four views route their clicks to onClick below, which dispatches on view id.
        viewBinding.btnLogin.setOnClickListener(this);
        viewBinding.tvFindPassword.setOnClickListener(this);
        viewBinding.tvRegister.setOnClickListener(this);
        viewBinding.close.setOnClickListener(this);
        viewBinding.etMobile.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: phone "138" with an empty password gives nameWrite true and psdWrite
                // false, so the button stays disabled. Typing one password character sets psdWrite
                // and enables it.
                nameWrite = s.toString().length() > 0;
                if (nameWrite && psdWrite) {
                    viewBinding.btnLogin.setEnabled(true);
                } else {
                    viewBinding.btnLogin.setEnabled(false);
                }
            }
        });
        viewBinding.etCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the phone watcher: clearing the password disables the button even if the
                // phone field has text.
                psdWrite = s.toString().length() > 0;
                if (nameWrite && psdWrite) {
                    viewBinding.btnLogin.setEnabled(true);
                } else {
                    viewBinding.btnLogin.setEnabled(false);
                }
            }
        });
    }

    /**
     * Order matters: listeners hear the logout broadcast first, then the two background message
     * stores stop, the push alias and applying team ids are reset, and settings get a fresh
     * UserInfoDataResult that is also written to the database.
     */
    private void requestLoginOut() {
        //发送登录退出成功消息
        Intent intent = new Intent();
        intent.setAction("android.intent.action.infuneye.LOGOUT_SUCCESS");
        sendBroadcast(intent);

        //停止后台的消息记录
        JpuMessageDatabase.onDestroy();
        //停止腾讯IM后台
        CustomInviteImMsgDatabase.onDestroy();

        // Uses the same sequence number as the login path, which later sets the alias to the
        // account.
        JPushInterface.setAlias(getApplicationContext(), 10086, "");
        GlobalVariable.initApplyingTeamids();
        UserInfoDataResult userInfo = new UserInfoDataResult();
        // Settings change synchronously, before the io-thread write, so any reader of settings
        // sees the blank user at once.
        setting.setLoginSuccessInfo(userInfo);
        Observable.just(userInfo).flatMap(new Function<UserInfoDataResult, ObservableSource<Long>>() {
            @Override
            public ObservableSource<Long> apply(UserInfoDataResult userInfoDataResult) throws Exception {

                // The same blank object stored in settings is the one handed to
                // insertNullUserInfoData.
                return Observable.just(userInfoDataResultDao.insertNullUserInfoData(userInfoDataResult));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription with the activity's composite lets it be
                        // disposed with the others.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Checks that both fields are non-empty, builds the request, then runs the network call and
     * the database insert in sequence. The screen finishes only after the insert reports an id.
     */
    private void login() {
        String mobile = viewBinding.etMobile.getText().toString();
        String pwd = viewBinding.etCode.getText().toString();
        //先验证是否为空
        if (StringHelper.isEmpty(mobile)) {
            showToast("请输入手机号");
            return;
        }
        if (StringHelper.isEmpty(pwd)) {
            showToast("请输入密码");
            return;
        }
        // Blocks repeat taps while the request is in flight. onNext and onComplete make the button
        // clickable again, and onError reaches onComplete through its own call.
        viewBinding.btnLogin.setClickable(false);

        Map<String, String> params = new HashMap<>();
        RequestDto requestDto = new RequestDto();
        requestDto.setYfy_header(HttpUtil.getHeaderWithoutToken());
        LoginBodyDto loginBodyDto = new LoginBodyDto();
        loginBodyDto.setAccount(mobile);
        // Only the MD5 digest of the password goes into the body, never the typed text.
        loginBodyDto.setPassword(Md5Util.getMD5Str(pwd));
        requestDto.setYfy_body(loginBodyDto);
        // The header and body are nested in one RequestDto and serialized to JSON under the single
        // key "yfy_data".
        params.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));
        showProgressDialog("正在登陆····");
        ApiManager.getLoginApi().postLogin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<UserInfoDataResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<UserInfoDataResult> body) {
                        DebugLog.i("LoginActivity->onNext:" + body.toString());
                        viewBinding.btnLogin.setClickable(true);
                        // Status 0 counts as success. Any other status shows the server's desc
                        // text and keeps the user on this screen.
                        if (body.getYfy_check().getStatus() == 0) {
                            DebugLog.i(body.toString());
                            UserInfoDataResult userInfo = body.getResponseData(UserInfoDataResult.class);
                            TokenBean tokenBean = body.getYfy_header().getToken();

                            // The push alias becomes the account taken from the returned token,
                            // replacing the value set on logout.
                            JPushInterface.setAlias(LoginActivity.this.getApplicationContext(), 10086, tokenBean.getAccount());

                            // The token's access token and expiry values are copied onto the user,
                            // so the stored row and settings carry them.
                            userInfo.setAccessToken(tokenBean.getAccessToken());
                            userInfo.setExpireDate(tokenBean.getExpireDate());
                            userInfo.setExpires(tokenBean.getExpires());
                            // The insert runs on the io thread. Its returned row id in onNext
                            // triggers the success toast, the broadcast and finish().
                            Observable.just(userInfo).flatMap(new Function<UserInfoDataResult, ObservableSource<Long>>() {
                                @Override
                                public ObservableSource<Long> apply(UserInfoDataResult userInfoDataResult) throws Exception {
                                    //数据库
                                    return Observable.just(userInfoDataResultDao.insertUserInfoDataResult(userInfoDataResult));
                                }
                            })
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<Long>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            compositeDisposable.add(d);
                                        }

                                        @Override
                                        public void onNext(Long userId) {
                                            DebugLog.i("登录后更新登录者信息成功：" + userId);
                                            showToast("登录成功");
                                            sendLoginSuccessBroadcast();
                                            finish();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // RxJava does not call onComplete after onError, so it
                                            // is called here to dismiss the progress dialog.
                                            showToast("登录失败");
                                            DebugLog.i("登录后更新登录者信息失败：" + e.toString());
                                            onComplete();
                                        }

                                        @Override
                                        public void onComplete() {
                                            dismissProgressDialog();
                                        }
                                    });
                            // Settings are updated as soon as the insert is scheduled, without
                            // waiting for it to succeed.
                            setting.setLoginSuccessInfo(userInfo);
                        } else {
                            // The progress dialog is dismissed later, when the outer observable's
                            // onComplete runs.
                            showToast(body.getYfy_check().getDesc());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error's message is shown as is. onComplete is then called by hand to
                        // restore the button and close the dialog.
                        showToast(e.getMessage());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        viewBinding.btnLogin.setClickable(true);
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 发送登录成功广播
     */
    private void sendLoginSuccessBroadcast() {
        Intent intent = new Intent();
        // Counterpart of the logout action sent in requestLoginOut. Any receiver registered for
        // this action learns that the user has logged in.
        intent.setAction("android.intent.action.infuneye.LOGIN_SUCCESS");
        sendBroadcast(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                //登录
                login();
                break;
            case R.id.close:
                //直接进入首页
                startActivity(HomeMainActivity.class, null);
                finish();
                break;
            case R.id.tv_find_password:
                //忘记密码
                startActivity(ForgetPasswordActivity.class, null);
                break;
            case R.id.tv_register:
                //注册
                startActivity(RegisterActivity.class, null);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the close button: it goes home instead of simply popping this
        // activity.
        startActivity(HomeMainActivity.class, null);
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }
}
