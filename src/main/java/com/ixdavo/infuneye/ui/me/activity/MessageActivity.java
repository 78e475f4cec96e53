/*
 * Shows, for each message kind, the title of its newest message, and opens that kind's own list
 * when its row is tapped. The base activity inflates the layout named by getContentViewId.
 * initView sets the header title, and initListener points the back button and the five rows at one
 * click handler. Each onResume calls getData, which posts a request and, on the main thread,
 * writes one line per returned group into the row TextView that contentOf picks. The rows are
 * therefore read again whenever the user comes back from a list.
 */
package com.ixdavo.infuneye.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.databinding.ActivityMessageBinding;
import com.ixdavo.infuneye.dto.MessageDto;
import com.ixdavo.infuneye.dto.MessageResultDto;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.util.JsonUtils;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The message centre: the newest message of each kind, each row opening that kind's list. The
 * kinds are the message types: 0 system, 1 activity, 2 new fans, 3 comments, 5 collected items.
 */
public class MessageActivity extends BaseDatabindActivity<ActivityMessageBinding> {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        viewBinding.layoutCommonHeader.tvTitle.setText(R.string.message_center);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here rather than in initView loads the previews again each time the screen
        // returns to the front, such as after coming back from a list opened by onClick.
        getData();
    }

    @Override
    protected void initListener() {
        viewBinding.layoutCommonHeader.ivBack.setOnClickListener(this);
        viewBinding.llSystem.setOnClickListener(this);
        viewBinding.llActivity.setOnClickListener(this);
        viewBinding.llFans.setOnClickListener(this);
        viewBinding.llComment.setOnClickListener(this);
        viewBinding.llCollect.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // One handler serves the back button and all five rows; any other id falls to default and
        // does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_system:
                startActivity(SystemMessageActivity.class, null);
                break;
            case R.id.ll_activity:
                startActivity(MyActivityList.class, null);
                break;
            case R.id.ll_fans:
                startActivity(NewFocusActivity.class, null);
                break;
            case R.id.ll_comment:
                startActivity(CommentsActivity.class, null);
                break;
            case R.id.ll_collect:
                startActivity(ProductCollectionActivity.class, null);
                break;
            default:
                break;
        }
    }

    /**
     * Maps a group's enumType string to the TextView of its row; a type with no row here, such as
     * "4", gives null and the caller skips that group.
     */
    private TextView contentOf(String enumType) {
        switch (enumType) {
            case "0":
                return viewBinding.llSystemContent;
            case "1":
                return viewBinding.llActivityContent;
            case "2":
                return viewBinding.llFansContent;
            case "3":
                return viewBinding.llCommentContent;
            case "5":
                return viewBinding.llCollectContent;
            default:
                return null;
        }
    }

    private void getData() {
        // The request is an envelope: the common header from getHeadEntity and an empty body,
        // turned into JSON and sent as the single form field yfy_data.
        RequestDto requestDto = new RequestDto();
        requestDto.setYfy_header(getHeadEntity());
        requestDto.setYfy_body(new HashMap<String, String>());
        Map<String, String> map = new HashMap<>();
        map.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));
        // The call runs on the IO scheduler and delivers on the main thread, because onNext writes
        // into views.
        ApiManager.getImApi().messageList(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBody<List<MessageDto>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adds the subscription to the base activity's compositeDisposable,
                        // together with the screen's other requests.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponseBody<List<MessageDto>> value) {
                        // Status 0 is success; -2 sends the user to LoginActivity and closes this
                        // screen; any other status shows the server's desc as a toast.
                        switch (value.getYfy_check().getStatus()) {
                            case 0:
                                // The groups are read from yfy_check's list data through a Gson
                                // TypeToken, so each element is parsed as a MessageResultDto
                                // whatever type the observer declares.
                                List<MessageResultDto> groups = value.getYfy_check().getListData(new TypeToken<List<MessageResultDto>>() {
                                }.getType());
                                for (MessageResultDto group : groups) {
                                    // A group with a null enumType is skipped before contentOf is
                                    // called, because a switch on a null String throws a
                                    // NullPointerException.
                                    TextView content = group.getEnumType() == null ? null : contentOf(group.getEnumType());
                                    if (content != null) {
                                        List<MessageDto> messages = group.getMessageForCenterVOList();
                                        // Only the first message's title is shown, so the server's
                                        // order decides which message is the preview; a null or
                                        // empty list shows the no_message text instead.
                                        content.setText(messages == null || messages.isEmpty() ? getString(R.string.no_message) : messages.get(0).getTitle());
                                    }
                                }
                                break;
                            case -2:
                                startActivity(LoginActivity.class, null);
                                finish();
                                break;
                            default:
                                showToast(value.getYfy_check().getDesc());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing error only shows the throwable's message; the rows
                        // keep whatever text they had.
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
