/*
 * Second registration step. It receives the phone and user name as extras. A shared TextWatcher on
 * the four input fields enables the confirm control only while all four are non-empty. Requesting
 * a code runs the same 60-second Handler countdown used on the recovery screen, driven by mills.
 * Confirm validates in order: image code, SMS code, password non-empty and at least 6 characters,
 * confirmation non-empty and at least 6 characters, then equality. It stops at the first failure
 * with a toast.
 */
package com.ixdavo.infuneye.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.base.BaseActivity;
import com.ixdavo.infuneye.util.CommonUtil;
import com.ixdavo.infuneye.util.PromptUtil;

public class RegisterSecondStepActivity extends BaseActivity {

    /**
     * Extra keys that RegisterActivity uses when launching this screen.
     */
    public static final String PHONE = "phone";
    public static final String USER_NAME = "userName";
    @BindView(R.id.ed_image_verify_code)
    EditText edImageVerifyCode;
    @BindView(R.id.img_verify_code)
    ImageView imgVerifyCode;
    @BindView(R.id.ed_verify_code)
    EditText edVerifyCode;
    @BindView(R.id.ed_password)
    EditText edPassword;
    @BindView(R.id.ed_affirm_password)
    EditText edAffirmPassword;
    @BindView(R.id.tv_ok)
    View tvOk;
    @BindView(R.id.tv_get_verify_code)
    TextView tvGetVerifyCode;

    private Handler handler = new Handler();
    /**
     * Seconds remaining, decremented by the Runnable once per second and reset to 60 when the
     * countdown ends.
     */
    private int mills = 60;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The last tick happens when mills reaches 1: the control is re-enabled, and no
            // further post is made.
            if (mills > 1) {
                mills--;
                tvGetVerifyCode.setText("重新获取(" + mills + "s)");
                handler.postDelayed(this, 1000);
            } else {
                tvGetVerifyCode.setEnabled(true);
                tvGetVerifyCode.setText("重新获取");
                mills = 60;
            }
        }
    };
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // All four fields must be non-empty; clearing any one of them disables confirm again.
            tvOk.setEnabled(!TextUtils.isEmpty(CommonUtil.getEditTextContent(edImageVerifyCode)) &&
                    !TextUtils.isEmpty(CommonUtil.getEditTextContent(edVerifyCode)) &&
                    !TextUtils.isEmpty(CommonUtil.getEditTextContent(edPassword)) &&
                    !TextUtils.isEmpty(CommonUtil.getEditTextContent(edAffirmPassword))
            );
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Filled from the launching extras in onCreate; null when the sender omitted them.
     */
    private String phone;
    private String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_second_step);
        ButterKnife.bind(this);
        edImageVerifyCode.addTextChangedListener(watcher);
        edVerifyCode.addTextChangedListener(watcher);
        edPassword.addTextChangedListener(watcher);
        edAffirmPassword.addTextChangedListener(watcher);
        Intent intent = getIntent();
        phone = intent.getStringExtra(PHONE);
        userName = intent.getStringExtra(USER_NAME);
    }

    @OnClick({R.id.header_left_icon, R.id.tv_get_verify_code, R.id.tv_ok, 2131624129})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_icon:
                finish();
                break;
            case R.id.tv_get_verify_code:
                getVerifyCode();
                break;
            // The checks run in field order, so the first failing field decides the single message
            // shown.
            case R.id.tv_ok:
                String imgVerifyCode = CommonUtil.getEditTextContent(edImageVerifyCode);
                if (TextUtils.isEmpty(imgVerifyCode)) {
                    PromptUtil.toast(this, "请输入图片验证码");
                    return;
                }
                String verifyCode = CommonUtil.getEditTextContent(edVerifyCode);
                if (TextUtils.isEmpty(verifyCode)) {
                    PromptUtil.toast(this, "请输入手机验证码");
                    return;
                }
                String password = CommonUtil.getEditTextContent(edPassword);
                if (TextUtils.isEmpty(password)) {
                    PromptUtil.toast(this, "请输入密码");
                    return;
                }
                // Example: "12345" has length 5 and stops here, while "123456" passes.
                if (password.length() < 6) {
                    PromptUtil.toast(this, "密码不能小于6位");
                    return;
                }
                String affirmPassword = CommonUtil.getEditTextContent(edAffirmPassword);
                if (TextUtils.isEmpty(affirmPassword)) {
                    PromptUtil.toast(this, "请再次输入密码");
                    return;
                }
                // The confirmation has its own length check. So a password of "123456" with a
                // confirmation of "123" gets the length message, not the mismatch message.
                if (affirmPassword.length() < 6) {
                    PromptUtil.toast(this, "密码不能小于6位");
                    return;
                }
                // equals compares exactly, so case and every character must match.
                if (!password.equals(affirmPassword)) {
                    PromptUtil.toast(this, "两次输入的密码不一致");
                    return;
                }
                break;
        }
    }

    private void getVerifyCode() {
        PromptUtil.toast(this, "验证码发送成功");
        tvGetVerifyCode.setText("重新获取(60s)");
        // Disabling here keeps a second tap from starting a parallel countdown on the same
        // counter.
        tvGetVerifyCode.setEnabled(false);
        handler.postDelayed(runnable, 1000);
    }
}
