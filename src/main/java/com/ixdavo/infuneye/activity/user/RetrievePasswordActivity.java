/*
 * Entry to password recovery. It checks that the phone number is non-empty and then that it passes
 * CommonUtil.isMobile, showing a toast and stopping at the first failure. On success it opens
 * FillVerifyCodeActivity with the number under that activity's PHONE extra key, which the next
 * screen shows in its tip line.
 */
package com.ixdavo.infuneye.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.base.BaseActivity;
import com.ixdavo.infuneye.util.CommonUtil;
import com.ixdavo.infuneye.util.PromptUtil;

public class RetrievePasswordActivity extends BaseActivity {
    @BindView(R.id.ed_phone)
    EditText edPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve_password);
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
                // The emptiness check comes first, so an empty field gets the entry prompt rather
                // than the format message.
                if (TextUtils.isEmpty(phone)) {
                    PromptUtil.toast(this, "请输入手机号码");
                    return;
                }
                if (!CommonUtil.isMobile(phone)) {
                    PromptUtil.toast(this, "请输入正确的手机号码");
                    return;
                }
                // Uses the receiving class's own key constant, so this screen and
                // FillVerifyCodeActivity stay in step.
                startActivity(new Intent(this, FillVerifyCodeActivity.class).putExtra(FillVerifyCodeActivity.PHONE, phone));
                break;
        }
    }
}
