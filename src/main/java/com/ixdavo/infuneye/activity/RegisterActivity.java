/*
 * Runs a two-step sign-up screen. Step one collects a mobile number and a nickname, requests an
 * SMS code and switches to step two, where the code and the password are checked and sent as a
 * registration request. The type and flag strings, together with hasNext, record which step is
 * showing, and setChangeNext and setChangeBack flip all three along with the layout. Text watchers
 * keep the shared btnRegister enabled only while the current step's fields are non-blank, and
 * onClick routes that button to next(). Both network calls wrap a DTO as JSON under "yfy_data",
 * deliver results on the main thread and add their subscriptions to compositeDisposable.
 */
package com.ixdavo.infuneye.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.databinding.ActivityRegisterBinding;
import com.ixdavo.infuneye.dto.CodeBodyDto;
import com.ixdavo.infuneye.dto.RegisterBodyDto;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.entity.CodeResult;
import com.ixdavo.infuneye.entity.UserInfoDataResult;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.ui.me.activity.WebViewLoadHtmlActivity;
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

public class RegisterActivity extends BaseDatabindActivity<ActivityRegisterBinding> {
    /**
     * True while step two is showing. The step-one watchers check it so that text changes in the
     * step-one fields cannot toggle the button that step two now controls.
     */
    private boolean hasNext;

    /**
     * type selects what next() does and flag selects what back does. Both start at "0" and are
     * only ever assigned together in setChangeNext and setChangeBack, so they always hold the same
     * value.
     */
    private String type = "0";//0：第一步    1：第二步
    private String flag = "0";//0：直接返回    1：控制滑动返回

    /**
     * Countdown shown on btnPin. A new one is created for each code request and it stays null
     * until the first one.
     */
    private TimeCountUtil timeCountUtil;

    /**
     * Each flag records whether its field is non-blank after trimming. The phone and name pair
     * gates the button in step one, and the code, password and confirmation trio gates it in step
     * two.
     */
    private boolean hasPhone;//手机号
    private boolean hasName;//昵称
    private boolean hasCode;//验证码
    private boolean hasPsd;//密码
    private boolean hasConPsd;//确认密码

    /**
     * Captured from the fields when step one passes validation and reused by register(), so the
     * values sent are the ones the user had when leaving step one.
     */
    private String mobile;//手机号
    private String name;//昵称

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        viewBinding.tvCheck.setOnClickListener(this);
        viewBinding.tvBack.setOnClickListener(this);
        viewBinding.tvFinish.setOnClickListener(this);
        viewBinding.btnRegister.setOnClickListener(this);
        viewBinding.tvRegister.setOnClickListener(this);
        viewBinding.btnPin.setOnClickListener(this);

        viewBinding.etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming makes input of only spaces count as empty. The button state changes
                // only in step one; once hasNext is set, this watcher just updates hasPhone.
                hasPhone = !StringHelper.isEmpty(editable.toString().trim());
                if (!hasNext) {
                    if (hasPhone && hasName) {
                        viewBinding.btnRegister.setEnabled(true);
                    } else {
                        viewBinding.btnRegister.setEnabled(false);
                    }
                }
            }
        });

        viewBinding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                hasName = !StringHelper.isEmpty(editable.toString().trim());
                if (!hasNext) {
                    if (hasPhone && hasName) {
                        viewBinding.btnRegister.setEnabled(true);
                    } else {
                        viewBinding.btnRegister.setEnabled(false);
                    }
                }
            }
        });

        viewBinding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                hasCode = !StringHelper.isEmpty(editable.toString().trim());
                // All three step-two fields must be non-blank. For example, a filled code and
                // password with a blank confirmation keeps the button disabled.
                if (hasCode && hasPsd && hasConPsd) {
                    viewBinding.btnRegister.setEnabled(true);
                } else {
                    viewBinding.btnRegister.setEnabled(false);
                }
            }
        });

        viewBinding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                hasPsd = !StringHelper.isEmpty(editable.toString().trim());
                if (hasCode && hasPsd && hasConPsd) {
                    viewBinding.btnRegister.setEnabled(true);
                } else {
                    viewBinding.btnRegister.setEnabled(false);
                }
            }
        });

        viewBinding.etPasswordCopy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                hasConPsd = !StringHelper.isEmpty(editable.toString().trim());
                if (hasCode && hasPsd && hasConPsd) {
                    viewBinding.btnRegister.setEnabled(true);
                } else {
                    viewBinding.btnRegister.setEnabled(false);
                }
            }
        });
    }

    /**
     * Switches to step two. The button starts disabled until the step-two watchers see all three
     * fields filled, and its label becomes the register text.
     */
    public void setChangeNext() {
        hasNext = true;
        viewBinding.btnRegister.setEnabled(false);
        type = "1";
        flag = "1";
        viewBinding.llRegisterNext.setVisibility(View.GONE);
        viewBinding.llRegister.setVisibility(View.VISIBLE);
        viewBinding.tvRegister.setVisibility(View.GONE);
        viewBinding.tvCheck.setVisibility(View.INVISIBLE);
        viewBinding.btnRegister.setText("注册");
    }

    /**
     * Returns to step one and enables the button directly rather than from hasPhone and hasName.
     * timeCountUtil is never null here while flag is "1", because next() creates it in the same
     * call that runs setChangeNext.
     */
    public void setChangeBack() {
        hasNext = false;
        viewBinding.btnRegister.setEnabled(true);
        type = "0";
        flag = "0";
        viewBinding.llRegisterNext.setVisibility(View.VISIBLE);
        viewBinding.llRegister.setVisibility(View.GONE);
        viewBinding.tvCheck.setVisibility(View.VISIBLE);
        viewBinding.tvRegister.setVisibility(View.VISIBLE);
        viewBinding.btnRegister.setText("下一步");
        timeCountUtil.cancel();
    }

    /**
     * Step one validates in a fixed order, so an empty mobile is reported before an unchecked
     * agreement and the agreement before the nickname. It then sends the code request, switches
     * steps and starts a countdown of 60000 ms ticking every 1000 ms, which is 60 one-second ticks
     * on btnPin. Step two delegates to register().
     */
    private void next() {
        if ("0".equals(type)) {
            mobile = viewBinding.etMobile.getText().toString();
            name = viewBinding.etName.getText().toString();
            if (StringHelper.isEmpty(mobile)) {
                showToast("请输入手机号");
                return;
            }
            if (!viewBinding.tvCheck.isSelected()) {
                showToast("请先同意用户服务使用协议");
                return;
            }
            // The length is taken from the untrimmed string. For example, "ab" (2) passes, while a
            // single character or 13 characters are rejected.
            int length = name.length();
            if (length < 2 || length > 12) {
                showToast("昵称字数应在2到12个字数范围内！");
                return;
            }
            // getCode reads etMobile itself, which at this point holds the same text as the
            // captured mobile.
            getCode();
            setChangeNext();
            timeCountUtil = new TimeCountUtil(60000, 1000, viewBinding.btnPin);//参数依次为总时长,和计时的时间间隔
            timeCountUtil.start();
        } else if ("1".equals(type)) {
            register();
        }
    }

    /**
     * The checks run in order and each stops at its first failure with a toast: code, password
     * presence, length 6 to 16, confirmation presence, equality, then CheckPasswordUtil. For
     * example, "abc12" fails on length before the letter-and-digit rule is reached.
     */
    private void register() {
        String code = viewBinding.etCode.getText().toString();
        String password = viewBinding.etPassword.getText().toString();
        String passwordCopy = viewBinding.etPasswordCopy.getText().toString();
        if (StringHelper.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        if (StringHelper.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        if (password.length() < 6 || password.length() > 16) {
            showToast("填写6-16位数字和字母组合的密码");
            return;
        }
        if (StringHelper.isEmpty(passwordCopy)) {
            showToast("请再次输入密码");
            return;
        }
        if (!password.equals(passwordCopy)) {
            showToast("两次输入的密码不一致");
            return;
        }
        if (!CheckPasswordUtil.checkPassword(password)) {
            showToast("密码需同时包含字母与数字");
            return;
        }
        showProgressDialog("正在注册···");
        // The button stays non-clickable until onNext or onError restores it, so a second tap
        // cannot send a duplicate request while this one is in flight.
        viewBinding.btnRegister.setClickable(false);
        Map<String, String> map = new HashMap<>();
        RequestDto requestDto = new RequestDto();
        requestDto.setYfy_header(HttpUtil.getHeaderWithoutToken());
        RegisterBodyDto registerBodyDto = new RegisterBodyDto();
        registerBodyDto.setName(name);
        registerBodyDto.setUserMobile(mobile);
        registerBodyDto.setMsgCode(code);
        // Only the MD5 hash of the password goes into the body, while the name and mobile come
        // from the values captured in step one.
        registerBodyDto.setPassword(Md5Util.getMD5Str(password));
        requestDto.setYfy_body(registerBodyDto);
        // The whole request object is serialised to JSON and sent as the single "yfy_data" entry.
        map.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));
        ApiManager.getLoginApi().postRegister(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<UserInfoDataResult>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<UserInfoDataResult> response) {
                        DebugLog.i("RegisterActivity->onNext:" + response.toString());
                        viewBinding.btnRegister.setClickable(true);
                        dismissProgressDialog();
                        // Status 0 in yfy_check means success and closes the activity. Any other
                        // status shows the server's desc text and leaves the user on step two to
                        // correct the input.
                        if (response.getYfy_check().getStatus() == 0) {
                            UserInfoDataResult result = response.getResponseData(UserInfoDataResult.class);
                            showToast("注册成功");
                            RegisterActivity.this.finish();
                        } else {
                            showToast(response.getYfy_check().getDesc());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewBinding.btnRegister.setClickable(true);
                        dismissProgressDialog();
                        showToast(e.getMessage());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests an SMS code for the current etMobile text with body type 0. The result only
     * produces a toast and changes neither the step nor the countdown, so the countdown keeps
     * running after a failed send.
     */
    private void getCode() {
        Map<String, String> map = new HashMap<>();
        RequestDto requestDto = new RequestDto();
        requestDto.setYfy_header(HttpUtil.getHeaderWithoutToken());
        CodeBodyDto codeBodyDto = new CodeBodyDto();
        codeBodyDto.setPhone(viewBinding.etMobile.getText().toString());
        codeBodyDto.setType(0);
        requestDto.setYfy_body(codeBodyDto);
        map.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));
        ApiManager.getImApi().fetchSms(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<CodeResult>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<CodeResult> response) {
                        DebugLog.i("RegisterActivity->onNext00:" + response.toString());
                        if (response.getYfy_check().getStatus() == 0) {
                            CodeResult result = response.getResponseData(CodeResult.class);
                            showToast("发送验证码成功");
                        } else {
                            showToast(response.getYfy_check().getDesc());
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
    protected int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    public void onClick(View view) {
        // tv_back and tv_finish follow the same flag rule as the hardware back key in onKeyDown.
        switch (view.getId()) {
            case R.id.tv_check:
                //同意协议
                viewBinding.tvCheck.setSelected(!viewBinding.tvCheck.isSelected());
                break;
            case R.id.tv_register:
                //注册协议
                Bundle bundle = new Bundle();
                bundle.putString("WEBACTIVITY_TITLE_KEY", "注册协议");
                bundle.putString("WEBACTIVITY_URL_KEY", ApiManager.getBaseUrl() + "share/agreement");
                startActivity(WebViewLoadHtmlActivity.class, bundle);
                break;
            case R.id.tv_back:
                // A flag of "0" means step one is showing, so back leaves the screen. A flag of
                // "1" returns to step one instead of finishing.
                if ("0".equals(flag)) {
                    finish();
                } else if ("1".equals(flag)) {
                    setChangeBack();
                }
                break;
            case R.id.tv_finish:
                if ("0".equals(flag)) {
                    finish();
                } else if ("1".equals(flag)) {
                    setChangeBack();
                }
                break;
            case R.id.btn_register:
                next();
                break;
            case R.id.btn_pin:
                //发送验证码
                getCode();
                // Each press replaces the reference with a new countdown, so setChangeBack later
                // cancels only the most recent one.
                timeCountUtil = new TimeCountUtil(60000, 1000, viewBinding.btnPin);//参数依次为总时长,和计时的时间间隔
                timeCountUtil.start();
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if ("0".equals(flag)) {
                    finish();
                } else if ("1".equals(flag)) {
                    setChangeBack();
                }
                break;
            default:
                break;
        }
        return false;
    }
}
