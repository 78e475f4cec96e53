/*
 * Lets the user change their password. onClick checks the three input fields when the header's
 * tv_ex view is tapped, and submitData runs only if every check passes. submitData runs both
 * passwords through Md5Util.getMD5Str and puts them in a RequestDto with getHeadEntity(). It
 * serialises that to JSON and posts it under the single form key yfy_data. The request runs on the
 * io scheduler, its result is handled on the main thread, and the returned status decides whether
 * the screen closes.
 */
package com.ixdavo.infuneye.ui.me.activity;

import android.view.View;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.databinding.ActivityUpdatePsdBinding;
import com.ixdavo.infuneye.dto.CommonParamsDto;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.util.CheckPasswordUtil;
import com.ixdavo.infuneye.util.DebugLog;
import com.ixdavo.infuneye.util.JsonUtils;
import com.ixdavo.infuneye.util.Md5Util;
import com.ixdavo.infuneye.util.StringHelper;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class UpdatePsdActivity extends BaseDatabindActivity<ActivityUpdatePsdBinding> {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_update_psd;
    }

    @Override
    protected void initView() {
        viewBinding.layoutCommonHeader.tvTitle.setText("修改密码");
        viewBinding.layoutCommonHeader.rightText.setText("完成");
    }

    @Override
    protected void initListener() {
        // Both header views send clicks to this activity's onClick, which picks the action by view
        // id.
        viewBinding.layoutCommonHeader.tvEx.setOnClickListener(this);
        viewBinding.layoutCommonHeader.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ex:
                // Each field is trimmed first, so leading or trailing spaces are neither counted
                // in the length checks nor sent.
                String old = viewBinding.etOld.getText().toString().trim();
                String new1 = viewBinding.etNew.getText().toString().trim();
                String new2 = viewBinding.etConfirm.getText().toString().trim();
                // Checks run in a fixed order and stop at the first failure with one toast. The
                // new password is checked before the confirmation, so a 5-character new password
                // fails on length even when the confirmation differs.
                if (StringHelper.isEmpty(old)) {
                    showToast("请输入旧密码");
                    return;
                }
                if (StringHelper.isEmpty(new1)) {
                    showToast("请输入新密码");
                    return;
                }
                // Length is measured after trimming, and 6 and 16 are both accepted.
                if (new1.length() < 6) {
                    showToast("密码长度至少6位");
                    return;
                }
                if (new1.length() > 16) {
                    showToast("密码长度最多16位");
                    return;
                }
                if (StringHelper.isEmpty(new2)) {
                    showToast("请再次输入新密码");
                    return;
                }
                // equals is case-sensitive, so "Abc123" and "abc123" are rejected as different.
                if (!new1.equals(new2)) {
                    showToast("两次输入的密码不一致，请重新输入");
                    return;
                }
                if (!CheckPasswordUtil.checkPassword(new1)) {
                    showToast("密码不符合格式，需同时包含字母与数字");
                    return;
                }
                // The old password is only checked for being non-empty here; the server decides
                // whether it is correct.
                submitData(old, new1);
                break;
            default:
        }
    }

    private void submitData(String old, String new1) {
        RequestDto requestDto = new RequestDto();
        CommonParamsDto paramsDto = new CommonParamsDto();
        HashMap<String, String> map = new HashMap<>();
        // getHeadEntity() comes from the base activity and fills the yfy_header part of the
        // request.
        requestDto.setYfy_header(getHeadEntity());

        // Only the Md5Util.getMD5Str results of the trimmed strings go into the request, not the
        // typed text.
        paramsDto.setOldPassword(Md5Util.getMD5Str(old));
        paramsDto.setNewPassword(Md5Util.getMD5Str(new1));
        requestDto.setYfy_body(paramsDto);


        // The whole request becomes one JSON string sent as yfy_data, the only entry in the map.
        String json = JsonUtils.getJsonFromObject(requestDto);
        map.put("yfy_data", json);
        ApiManager.getLoginApi().updatePsd(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is registered with the inherited compositeDisposable so
                        // it can be disposed together with that container.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody value) {
                        DebugLog.i("UpdatePsdActivity->onNext:=" + value.toString());
                        // Only yfy_check.getStatus() decides the outcome. 0 shows a success toast
                        // and closes with RESULT_OK, and -2 opens LoginActivity and also closes
                        // with RESULT_OK. Any other status shows the server's desc text and leaves
                        // the screen open for another try.
                        switch (value.getYfy_check().getStatus()) {
                            case 0:
                                showToast("修改密码成功，请重新登录");
                                setResult(RESULT_OK);
                                finish();
                                break;
                            case -2:
                                startActivity(LoginActivity.class, null);
                                setResult(RESULT_OK);
                                finish();
                                break;
                            default:
                                showToast(value.getYfy_check().getDesc());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows the throwable's message, and the screen
                        // stays open.
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
