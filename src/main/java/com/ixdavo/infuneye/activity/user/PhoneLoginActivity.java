/*
 * Phone login screen. One TextWatcher on both fields keeps the login control enabled only while
 * both are non-empty. Login re-checks the fields and posts account and password to
 * "other/login.remote". On a parsed, passing result, it saves the result's local-storage value
 * through AppManager. That same value is then sent as user_id with the JPush registration id to
 * "other/insertRegistrationId.json". Each request opens a loading dialog in onStart and closes it
 * in both the success and error callbacks.
 */
package com.ixdavo.infuneye.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.VolleyError;
import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.base.BaseActivity;
import com.ixdavo.infuneye.model.LoginResult;
import com.ixdavo.infuneye.util.AppManager;
import com.ixdavo.infuneye.util.CommonUtil;
import com.ixdavo.infuneye.util.JsonUtil;
import com.ixdavo.infuneye.util.PromptUtil;
import com.ixdavo.infuneye.view.LoadingDialog;
import com.ixdavo.infuneye.volley.VolleyRequest;
import com.ixdavo.infuneye.volley.VolleyResponse;
import com.ixdavo.infuneye.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

public class PhoneLoginActivity extends BaseActivity {

    @BindView(R.id.ed_user_name)
    EditText edUserName;
    @BindView(R.id.ed_password)
    EditText edPassword;
    @BindView(R.id.tv_login)
    View tvLogin;

    /**
     * One watcher is shared by both fields, and each change re-reads both fields. Because of that,
     * the order of edits never matters.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An empty string in either field disables login; the state is rebuilt on every
            // keystroke rather than tracked incrementally.
            tvLogin.setEnabled(!TextUtils.isEmpty(CommonUtil.getEditTextContent(edUserName))
                    && !TextUtils.isEmpty(CommonUtil.getEditTextContent(edPassword)));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_login);
        ButterKnife.bind(this);
        edUserName.addTextChangedListener(watcher);
        edPassword.addTextChangedListener(watcher);
    }

    @OnClick({R.id.header_left_icon, R.id.header_right_text, R.id.tv_retrieve_password, R.id.tv_login,
            R.id.tv_register_new_user})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both header controls fall through to the same finish call.
            case R.id.header_left_icon:
            case R.id.header_right_text:
                finish();
                break;
            case R.id.tv_retrieve_password:
                startActivity(new Intent(this, RetrievePasswordActivity.class));
                break;
            case R.id.tv_login:
                // The emptiness checks repeat here with user name first, so when both are empty
                // the user-name prompt is the one shown.
                String userName = CommonUtil.getEditTextContent(edUserName);
                if (TextUtils.isEmpty(userName)) {
                    PromptUtil.toast(this, "请输入用户名");
                    return;
                }
                String password = CommonUtil.getEditTextContent(edPassword);
                if (TextUtils.isEmpty(password)) {
                    PromptUtil.toast(this, "请输入密码");
                    return;
                }
                login(userName, password);
                break;
            case R.id.tv_register_new_user:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }

    private void login(String userName, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("account", userName);
        params.put("password", password);
        VolleyRequest request = VolleyRequest.post("other/login.remote", params, new VolleyResponse() {

            // Each response object keeps the dialog it opened, so its own callbacks close exactly
            // that dialog.
            private LoadingDialog loadingDialog;

            @Override
            public void onStart() {
                super.onStart();
                loadingDialog = PromptUtil.showLoadingDialog(PhoneLoginActivity.this);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                PromptUtil.closeLoadingDialog(loadingDialog);
                PromptUtil.toast(PhoneLoginActivity.this, R.string.login_fail);
            }

            @Override
            public void onResponse(String response) {
                PromptUtil.closeLoadingDialog(loadingDialog);
                LoginResult loginResult = JsonUtil.parseToObject(response, LoginResult.class);
                // A null parse result and a failing check lead to the same failure toast.
                if (loginResult != null && loginResult.check()) {
                    AppManager.getInstance().saveUserInfo(loginResult.getLocalStorage());
                    // Registration of the push id starts only after the user info has been saved,
                    // and it uses the same local-storage value as the user id.
                    insertRegistrationId(loginResult.getLocalStorage());
                } else {
                    PromptUtil.toast(PhoneLoginActivity.this, R.string.login_fail);
                }
            }
        });

        request.setTag(this);
        VolleyUtil.getInstance().addRequest(this, request);
    }

    private void insertRegistrationId(final String userId) {

        Map<String, String> params = new HashMap<>();
        params.put("registration_id", JPushInterface.getRegistrationID(this));
        params.put("user_id", userId);

        VolleyRequest request = VolleyRequest.post("other/insertRegistrationId.json",
                params,
                new VolleyResponse() {

                    // This is a separate dialog from the login request's, opened when this second
                    // request starts.
                    private LoadingDialog loadingDialog;

                    @Override
                    public void onStart() {
                        super.onStart();
                        loadingDialog = PromptUtil.showLoadingDialog(PhoneLoginActivity.this);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        PromptUtil.closeLoadingDialog(loadingDialog);
                        // A failure here shows the login-failure toast even though the user info
                        // was already saved by the login response.
                        PromptUtil.toast(PhoneLoginActivity.this, R.string.login_fail);
                    }

                    @Override
                    public void onResponse(String response) {
                        // Success only closes the dialog; the screen stays open.
                        PromptUtil.closeLoadingDialog(loadingDialog);
                    }
                });

        request.setTag(this);
        // Only this request sets a JSON content type; the login request keeps whatever default
        // VolleyRequest applies.
        request.setContentType("application/json; charset=UTF-8");
        VolleyUtil.getInstance().addRequest(this, request);
    }

}
