/*
 * Lets the user edit their nickname and save it to the server. The current name arrives in the
 * "nickName" intent extra and fills the input. A text watcher enables the header's "Done" button
 * (tv_ex) only when the text is non-empty and differs from that name. On click, the length is
 * checked to be 2 to 12, then the name is sent through ApiManager. On success the new name is
 * returned to the caller as a result under the same extra key.
 */
package com.ixdavo.infuneye.ui.me.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.databinding.ActivitySetNameBinding;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.dto.UpdateInfo;
import com.ixdavo.infuneye.dto.UpdateUserInfoDto;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.util.DebugLog;
import com.ixdavo.infuneye.util.JsonUtils;
import com.ixdavo.infuneye.util.StringHelper;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SetNameActivity extends BaseDatabindActivity<ActivitySetNameBinding> {
    /**
     * Original name from the intent, possibly null; the watcher compares edits against it to
     * decide whether saving is allowed.
     */
    private String nick;

    @Override
    protected void initView() {
        viewBinding.layoutCommonHeader.tvTitle.setText("设置名字");
        viewBinding.layoutCommonHeader.rightText.setText("完成");
        nick = getIntent().getStringExtra("nickName");
        viewBinding.layoutCommonHeader.rightText.setTextColor(getResources().getColor(R.color.text_a));
        // Saving starts disabled because the input holds either nothing or the unchanged original
        // name; the grey right-text colour signals this state.
        viewBinding.layoutCommonHeader.tvEx.setClickable(false);
        viewBinding.layoutCommonHeader.tvEx.setVisibility(View.VISIBLE);
        if (!StringHelper.isEmpty(nick)) {
            viewBinding.etName.setText(nick);
            // The cursor is moved to the end only for names of 12 characters or fewer; longer
            // names keep the default cursor position.
            if (nick.length() < 13) {
                viewBinding.etName.setSelection(nick.length());
            }
        }
    }

    @Override
    protected void initListener() {
        viewBinding.layoutCommonHeader.tvEx.setOnClickListener(this);
        viewBinding.layoutCommonHeader.ivBack.setOnClickListener(this);
        viewBinding.ivDel.setOnClickListener(this);
        viewBinding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Clickability and right-text colour are always switched together, green meaning a
                // savable change and text_a meaning disabled.
                if (StringHelper.isEmpty(s.toString())) {
                    viewBinding.ivDel.setVisibility(View.INVISIBLE);
                    viewBinding.layoutCommonHeader.tvEx.setClickable(false);
                    viewBinding.layoutCommonHeader.rightText.setTextColor(getResources().getColor(R.color.text_a));
                } else {
                    viewBinding.ivDel.setVisibility(View.VISIBLE);
                    // If nick is null, equals returns false, so any non-empty text enables saving.
                    if (!s.toString().equals(nick)) {
                        viewBinding.layoutCommonHeader.tvEx.setClickable(true);
                        viewBinding.layoutCommonHeader.rightText.setTextColor(getResources().getColor(R.color.green));
                    } else {
                        viewBinding.layoutCommonHeader.tvEx.setClickable(false);
                        viewBinding.layoutCommonHeader.rightText.setTextColor(getResources().getColor(R.color.text_a));
                    }
                }

            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            default:
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_del:
                // Clearing the text also fires afterTextChanged, which hides the delete icon and
                // disables saving for the empty input.
                viewBinding.etName.setText("");
                viewBinding.ivDel.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_ex:
                // Length is taken before trimming, while saveInfo sends the trimmed text; for
                // example, " ab " counts as 4 here but is sent as "ab".
                int length = viewBinding.etName.getText().length();
                // The limit is inclusive: 2 and 12 pass, while 1 or 13 shows the range toast and
                // stops before any request.
                if (length < 2 || length > 12) {
                    showToast("用户名字数应在2到12个字数范围内！");
                    return;
                }
                saveInfo();
                break;
        }
    }

    private void saveInfo() {
        // The request wraps the shared header from getHeadEntity and the body holding the new
        // name. It is serialized to JSON and sent as the single form field "yfy_data".
        RequestDto requestDto = new RequestDto();
        UpdateUserInfoDto body = new UpdateUserInfoDto();
        body.setUserName(viewBinding.etName.getText().toString().trim());
        requestDto.setYfy_header(getHeadEntity());
        requestDto.setYfy_body(body);
        Map<String, String> param = new HashMap<>();
        param.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));
        // The call runs on the IO scheduler, and results are delivered on the main thread so the
        // callbacks can touch views and finish the activity.
        ApiManager.getLoginApi()
                .updateInfo(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<UpdateInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is registered in the activity's shared
                        // compositeDisposable alongside its other subscriptions.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<UpdateInfo> userInfoApiResponseBody) {
                        DebugLog.i("SetNameActivity->onNext:" + userInfoApiResponseBody.toString());
                        // The server status picks the outcome: 0 is success, -2 sends the user to
                        // login, and any other value shows the server's description.
                        switch (userInfoApiResponseBody.getYfy_check().getStatus()) {
                            default:
                                showToast(userInfoApiResponseBody.getYfy_check().getDesc());
                                break;
                            case 0:
                                showToast("修改成功");
                                Intent intent = new Intent(mContext, SettingActivity.class);
                                // The trimmed name goes back under "nickName", the key initView
                                // reads, so the caller can reuse it.
                                intent.putExtra("nickName", viewBinding.etName.getText().toString().trim());
                                setResult(RESULT_OK, intent);
                                finish();
                                break;
                            case -2:
                                // Not logged in: go to the login screen
                                startActivity(LoginActivity.class, null);
                                finish();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures only show the exception message; the
                        // screen stays open for another try.
                        showToast(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    @Override
    protected int getContentViewId() {
        // Layout inflated by the base class to create viewBinding.
        return R.layout.activity_set_name;
    }
}
