/*
 * Second step of password recovery. It reads the phone number from the PHONE extra and shows it in
 * red in a tip line. The resend control starts a 60-second countdown: a Handler reposts one
 * Runnable every second, and the shared counter mills drives the label. The confirm control
 * checks, in order, that the verification code and the password are non-empty, and stops with a
 * toast at the first empty one.
 */
package com.ixdavo.infuneye.activity.user;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.base.BaseActivity;
import com.ixdavo.infuneye.util.CommonUtil;
import com.ixdavo.infuneye.util.PromptUtil;

public class FillVerifyCodeActivity extends BaseActivity {

    /**
     * Extra key under which RetrievePasswordActivity passes the phone number.
     */
    public static final String PHONE = "phone";
    @BindView(R.id.ed_verify_code)
    EditText edVerifyCode;
    @BindView(R.id.ed_password)
    EditText edPassword;
    @BindView(R.id.tv_get_verify_code)
    TextView tvGetVerifyCode;

    private Handler handler = new Handler();
    /**
     * Seconds left in the current countdown, written by the Runnable. It resets to 60 when a
     * countdown ends so the next one starts full.
     */
    private int mills = 60;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Trace: getVerifyCode shows 60s. Each tick lowers mills and shows the new value,
            // giving 59s down to 1s. The next tick finds mills at 1, so it re-enables the control
            // and stops reposting, ending after about 60 seconds.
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
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_verify_code);
        ButterKnife.bind(this);
        phone = getIntent().getStringExtra(PHONE);
        TextView tvTip = (TextView) findViewById(R.id.tv_tip);
        // String concatenation turns a missing extra into the text "null" in the tip.
        tvTip.setText(Html.fromHtml("验证码已发到<font color=\"#ff0000\">" + phone + "</font>"));
    }

    @OnClick({R.id.header_left_icon, R.id.tv_get_verify_code, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_icon:
                finish();
                break;
            case R.id.tv_get_verify_code:
                getVerifyCode();
                break;
            case R.id.tv_ok:
                // The code is checked before the password, so when both are empty only the code
                // prompt appears.
                String verifyCode = CommonUtil.getEditTextContent(edVerifyCode);
                if (TextUtils.isEmpty(verifyCode)) {
                    PromptUtil.toast(this, "请输入验证码");
                    return;
                }
                String passwrod = CommonUtil.getEditTextContent(edPassword);
                if (TextUtils.isEmpty(passwrod)) {
                    PromptUtil.toast(this, "请输入密码");
                    return;
                }
                break;
        }
    }

    private void getVerifyCode() {
        PromptUtil.toast(this, "验证码发送成功");
        tvGetVerifyCode.setText("重新获取(60s)");
        // Disabling the control stops a second tap from starting another Runnable chain, which
        // would decrement mills twice per second.
        tvGetVerifyCode.setEnabled(false);
        handler.postDelayed(runnable, 1000);
    }
}
