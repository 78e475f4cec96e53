/*
 * Lets a user reset a forgotten password by phone. Four text watchers enable the submit button
 * only while the mobile, code, new password and confirmation fields are all non-blank. The code
 * button asks for an SMS code and starts a 60-second countdown on itself. The submit button checks
 * the inputs again and posts the phone, the code and an MD5 of the new password. Both requests put
 * their body in a RequestDto with a token-free header, send it as JSON under yfy_data on the io
 * scheduler, and read yfy_check.status on the main thread to choose success, return to login, or a
 * toast of the server's text.
 */
package com.ixdavo.infuneye.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.databinding.ActivityForgetPsdBinding;
import com.ixdavo.infuneye.dto.CodeBodyDto;
import com.ixdavo.infuneye.dto.ForgetPasswordBodyDto;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.entity.CodeResult;
import com.ixdavo.infuneye.entity.UserInfoDataResult;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.util.CheckPasswordUtil;
import com.ixdavo.infuneye.util.DebugLog;
import com.ixdavo.infuneye.util.HttpUtil;
import com.ixdavo.infuneye.util.JsonUtils;
import com.ixdavo.infuneye.util.Md5Util;
import com.ixdavo.infuneye.util.StringHelper;
import com.ixdavo.infuneye.util.TimeCountUtil;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordActivity extends BaseDatabindActivity<ActivityForgetPsdBinding> {
    /**
     * Countdown shown on the code button; it is null until the first code request and is replaced
     * on each later request.
     */
    private TimeCountUtil timeCountUtil;

    /**
     * Each flag tells whether its field is non-blank after trimming, and all four must be true to
     * enable submit; until a watcher first runs, the button keeps the enabled state the layout
     * gives it.
     */
    private boolean hasMobile, hasCode, hasPsd, hasCpsd;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_forget_psd;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        // The activity itself handles these clicks, and onClick routes them by view id.
        viewBinding.back.setOnClickListener(this);
        viewBinding.btnLogin.setOnClickListener(this);
        viewBinding.tvCode.setOnClickListener(this);

        viewBinding.etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes a field holding only spaces count as empty, so "  " sets
                // hasMobile to false.
                String data = s.toString().trim();
                hasMobile = !StringHelper.isEmpty(data);
                // All four flags are checked again on every edit, so clearing any one field
                // disables the button again.
                if (hasMobile && hasCode && hasPsd && hasCpsd) {
                    viewBinding.btnLogin.setEnabled(true);
                } else {
                    viewBinding.btnLogin.setEnabled(false);
                }
            }
        });

        viewBinding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String data = s.toString().trim();
                hasCode = !StringHelper.isEmpty(data);
                if (hasMobile && hasCode && hasPsd && hasCpsd) {
                    viewBinding.btnLogin.setEnabled(true);
                } else {
                    viewBinding.btnLogin.setEnabled(false);
                }
            }
        });

        viewBinding.etPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String data = s.toString().trim();
                // Only presence is checked here; the letter-and-digit rule and the match with the
                // confirmation are checked in confirm().
                hasPsd = !StringHelper.isEmpty(data);
                if (hasMobile && hasCode && hasPsd && hasCpsd) {
                    viewBinding.btnLogin.setEnabled(true);
                } else {
                    viewBinding.btnLogin.setEnabled(false);
                }
            }
        });

        viewBinding.etConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String data = s.toString().trim();
                hasCpsd = !StringHelper.isEmpty(data);
                if (hasMobile && hasCode && hasPsd && hasCpsd) {
                    viewBinding.btnLogin.setEnabled(true);
                } else {
                    viewBinding.btnLogin.setEnabled(false);
                }
            }
        });
    }

    /**
     * 确认
     */
    private void confirm() {
        // All four fields are read trimmed, so leading or trailing spaces in a password are
        // dropped before it is checked and hashed.
        String mobile = viewBinding.etMobile.getText().toString().trim();
        String strCode = viewBinding.etCode.getText().toString().trim();
        String strNew = viewBinding.etPsd.getText().toString().trim();
        String strConfirm = viewBinding.etConfirm.getText().toString().trim();

        // Checks run in a fixed order and stop at the first failure with one toast; they repeat
        // the watchers' blank checks and add the format and match rules.
        if (StringHelper.isEmpty(mobile)) {
            showToast("请输入手机号");
            return;
        }
        if (StringHelper.isEmpty(strCode)) {
            showToast("请输入验证码");
            return;
        }
        if (StringHelper.isEmpty(strNew)) {
            showToast("请输入新密码");
            return;
        }

        // Format is checked before the confirmation's emptiness, so a bad new password is reported
        // even when the confirmation is blank.
        if (!CheckPasswordUtil.checkPassword(strNew)) {
            showToast("密码不符合格式，需同时包含字母与数字");
            return;
        }

        if (StringHelper.isEmpty(strConfirm)) {
            showToast("请再次输入新密码");
            return;
        }

        // Both sides are already trimmed, so "abc123" and "abc123 " count as equal here.
        if (!strNew.equals(strConfirm)) {
            showToast("两次次输入的密码不一致");
            return;
        }

        Map<String, String> paramsMap = new HashMap<>();
        RequestDto<ForgetPasswordBodyDto> data = new RequestDto<>();
        data.setYfy_header(HttpUtil.getHeaderWithoutToken());
        ForgetPasswordBodyDto body = new ForgetPasswordBodyDto();
        body.setPhone(mobile);
        body.setMsgCode(strCode);
        // Only the output of Md5Util.getMD5Str on the new password is sent, not the plain text.
        body.setPassword(Md5Util.getMD5Str(strNew));
        data.setYfy_body(body);

        // The whole request travels as one JSON string under the form key yfy_data.
        paramsMap.put("yfy_data", JsonUtils.getJsonFromObject(data));
        // The request runs on the io scheduler, and the callbacks come back to the main thread so
        // that toasts and finish() can touch the UI.
        ApiManager.getLoginApi().postFindPwd(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<UserInfoDataResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is kept in the inherited compositeDisposable with this
                        // screen's other subscriptions.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<UserInfoDataResult> userResultApiResponseBody) {
                        DebugLog.i("ForgetPasswordActivity->onNext:="+userResultApiResponseBody.toString());
                        // Only yfy_check is read; the UserInfoDataResult payload is not used.
                        int status = userResultApiResponseBody.getYfy_check().getStatus();
                        switch (status) {
                            // Status -2 opens LoginActivity and closes this screen, 0 reports
                            // success and closes it, and any other status shows the server's desc
                            // while the form stays open.
                            case -2: {    //登录状态失效,跳转登录
                                startActivity(LoginActivity.class, null);
                                finish();
                                break;
                            }
                            case 0: {   //success
                                showToast("修改密码成功");
                                finish();
                                break;
                            }
                            default:
                                showToast(userResultApiResponseBody.getYfy_check().getDesc());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures show the exception message and leave the
                        // form as entered.
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Only the mobile field is needed here, so a code can be requested before the other fields
        // are filled in.
        String mobile = viewBinding.etMobile.getText().toString().trim();
        if (StringHelper.isEmpty(mobile)) {
            showToast("请输入手机号");
            return;
        }

        // StringHelper.isMobileNO rejects a badly formed number before any request is made.
        if (!StringHelper.isMobileNO(mobile)) {
            showToast("请输入正确手机号");
            return;
        }

        // The countdown starts before the request and nothing here stops it on failure, so the
        // button counts down 60000 ms in 1000 ms ticks even if sending fails.
        timeCountUtil = new TimeCountUtil(60000, 1000, viewBinding.tvCode);
        timeCountUtil.start();

        Map<String, String> paramsMap = new HashMap<>();
        RequestDto<CodeBodyDto> data = new RequestDto<>();
        data.setYfy_header(HttpUtil.getHeaderWithoutToken());
        CodeBodyDto body = new CodeBodyDto();
        body.setPhone(mobile);
        body.setType(1);
        data.setYfy_body(body);

        paramsMap.put("yfy_data", JsonUtils.getJsonFromObject(data));
        // The code is fetched through the Im API, not the login API that confirm() uses, with the
        // same yfy_data envelope.
        ApiManager.getImApi().fetchSms(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<CodeResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<CodeResult> codeResultApiResponseBody) {
                        int status = codeResultApiResponseBody.getYfy_check().getStatus();
                        switch (status) {
                            case -2: {    //登录状态失效,跳转登录
                                startActivity(LoginActivity.class, null);
                                finish();
                                break;
                            }
                            // Nothing is shown on success; the running countdown is the only
                            // feedback.
                            case 0: {   //success
                                break;
                            }
                            default:
                                showToast(codeResultApiResponseBody.getYfy_check().getDesc());
                                break;
                        }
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
    public void onClick(View v) {
        // Routes the three views registered in initListener.
        switch (v.getId()) {
            case R.id.btn_login:
                confirm();
                break;
            case R.id.tv_code:
                getCode();
                break;
            case R.id.back:
                // timeCountUtil is null if no code was ever requested, so it is checked before
                // cancelling.
                if (timeCountUtil != null) {
                    timeCountUtil.cancel();
                }
                finish();
                break;
        }
    }
}
