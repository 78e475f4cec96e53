/*
 * First registration step. It validates, in order, that the phone is non-empty, that it passes
 * CommonUtil.isMobile, that the user name is non-empty, and that the agreement box is checked. It
 * stops at the first failure with a toast. When everything passes, it opens
 * RegisterSecondStepActivity with the phone and user name under that activity's own extra keys.
 */
package com.ixdavo.infuneye.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.base.BaseActivity;
import com.ixdavo.infuneye.util.CommonUtil;
import com.ixdavo.infuneye.util.PromptUtil;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_user_name)
    EditText edUserName;
    @BindView(R.id.cb_user_agreement)
    CheckBox cbUserAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.header_left_icon, R.id.tv_next_step})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_icon:
                finish();
                break;
            case R.id.tv_next_step:
                String phone = CommonUtil.getEditTextContent(edPhone);
                // The empty check runs first, so isMobile is never given an empty string.
                if (TextUtils.isEmpty(phone)) {
                    PromptUtil.toast(this, "请输入手机号码");
                    return;
                }
                if (!CommonUtil.isMobile(phone)) {
                    PromptUtil.toast(this, "请输入正确的手机号码");
                    return;
                }

                String userName = CommonUtil.getEditTextContent(edUserName);
                if (TextUtils.isEmpty(userName)) {
                    PromptUtil.toast(this, "请输入用户名");
                    return;
                }
                // The agreement is checked last, so field errors are reported before the agreement
                // prompt.
                if (!cbUserAgreement.isChecked()) {
                    PromptUtil.toast(this, "请先阅读应范眼活动服务协议，并同意");
                    return;
                }
                // The extra keys come from the receiving class, so sender and receiver share one
                // set of constants.
                startActivity(new Intent(this, RegisterSecondStepActivity.class)
                        .putExtra(RegisterSecondStepActivity.PHONE, phone)
                        .putExtra(RegisterSecondStepActivity.USER_NAME, userName));
                break;
        }
    }
}
