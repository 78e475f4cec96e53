/*
 * Wraps a Tencent IM message that carries custom JSON, either a team invite record or a typing
 * status. For a received message, extractSummary first walks the elements, filling
 * customInviteImMsg and building the display text. The constructor then fetches user info for the
 * parties in the invite, and parse sets type from the first element. showMessage later replaces
 * the name placeholder and shows the text, while the Type constructor builds an outgoing typing
 * indicator.
 */
package com.ixdavo.infuneye.tencentQcloudIM.model;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixdavo.infuneye.app.BaseApplication;
import com.ixdavo.infuneye.constant.GlobalVariable;
import com.ixdavo.infuneye.tencentQcloudIM.CustomInviteImMsg;
import com.ixdavo.infuneye.tencentQcloudIM.adapters.ChatAdapter;
import com.ixdavo.infuneye.util.DebugLog;
import com.ixdavo.infuneye.util.StringHelper;
import com.ixdavo.infuneye.util.UncacheSharedPreferencesManager;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomMessage extends ImMessage {
    private String TAG = getClass().getSimpleName();
    //解析自定义的json串获取操作
    private final int TYPE_TYPING = 14;

    private String data;
    private String desc;
    protected UncacheSharedPreferencesManager setting;

    /**
     * Marks where the other party's name goes in summary. showMessage swaps it for a nickname
     * looked up at display time, after fetchIMUserInfo has been asked for that user.
     */
    public static final
    String KEY_REPLACE_TOUSER_NAME = "**KEY_REPLACE_TOUSER_NAME**";

    /**
     * Invite record decoded from the last custom element that extractSummary saw. It stays null
     * when there is no such element or its JSON could not be decoded.
     */
    private CustomInviteImMsg customInviteImMsg = null;
    private String summary = null;

    public enum Type {
        TYPING, INVALID
    }

    private Type type;

    public CustomMessage(TIMMessage message) {
        this.message = message;
        setting = UncacheSharedPreferencesManager.getInstance();
        // Must run before the lookups below, since it is what sets customInviteImMsg.
        summary = extractSummary();
        //如果是发出去的，
        if (isSelf()) {
            // For an outgoing message the other party is the invite's recipient. For an incoming
            // one, both the invite's sender and the message's sender are fetched.
            if (customInviteImMsg != null) fetchIMUserInfo(customInviteImMsg.getToUser());
        } else {
            if (customInviteImMsg != null) fetchIMUserInfo(customInviteImMsg.getFromUser());
            fetchIMUserInfo(getSender());
        }
        // Expects the first element to be a custom element; the cast throws otherwise.
        parse(((TIMCustomElem) message.getElement(0)).getData());
    }

    /**
     * Builds an outgoing custom message. Only TYPING writes a payload (userAction 14 with the
     * in-progress parameter), so any other type leaves the element data empty.
     */
    public CustomMessage(Type type) {
        message = new TIMMessage();
        setting = UncacheSharedPreferencesManager.getInstance();
        String json = "";
        JSONObject jsonObject = new JSONObject();
        try {
            switch (type) {
                case TYPING:
                    jsonObject.put("userAction", TYPE_TYPING);
                    jsonObject.put("actionParam", "EIMAMSG_InputStatus_Ing");
                    json = jsonObject.toString();
                    break;

            }
        } catch (JSONException e) {
            Log.e(TAG, "generate json error");
        }
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(json.getBytes());
        message.addElement(elem);
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    /**
     * Starts from INVALID and moves to TYPING only when userAction is 14. It drops back to INVALID
     * if the parameter marks the end of input, and malformed JSON or a missing userAction is
     * caught and leaves INVALID.
     */
    private void parse(byte[] data) {
        type = Type.INVALID;
        try {
            String customData = new String(data, "UTF-8");
            JSONObject jsonObject = new JSONObject(customData);
            int customType = jsonObject.getInt("userAction");
            switch (customType) {
                case TYPE_TYPING:
                    type = Type.TYPING;
                    this.data = jsonObject.getString("actionParam");
                    if (this.data.equals("EIMAMSG_InputStatus_End")) {
                        type = Type.INVALID;
                    }
                    break;



                default:
                    break;
            }
        } catch (IOException | JSONException e) {
            Log.e(TAG, "parse json error");
        }
    }


    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        if (message == null) {
            return;
        }
        clearView(viewHolder);

        if (checkRevoke(viewHolder)) return;
        final TextView textView = new TextView(BaseApplication.getInstance());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(getTextColor());
        // Two spaces replace empty text so the bubble still gets a visible line.
        if (StringHelper.isEmpty(summary)) summary = "  ";
        //处理字符串中替换部分
        if (summary.contains(KEY_REPLACE_TOUSER_NAME)) {
            if (isSelf()) {
                //如果是发出去的
                summary = summary.replace(KEY_REPLACE_TOUSER_NAME,
                        GlobalVariable.getUserNickName(customInviteImMsg.getToUser()));
            } else {
                //如果是收到的
                summary = summary.replace(KEY_REPLACE_TOUSER_NAME,
                        GlobalVariable.getUserNickName(customInviteImMsg.getFromUser()));
            }
        }
        textView.setText(summary);

        getBubbleView(viewHolder).addView(textView);
        showStatus(viewHolder);
    }

    /**
     * 获取摘要
     *
     * @return 消息摘要
     */
    @Override
    public String getSummary() {
        // Returns the cached text, which still holds the placeholder until showMessage has run. It
        // is null when no text element was found.
        if (message == null) {
            return null;
        }
        return summary;
    }

    /**
     * 自定义消息的接收和处理
     *
     * @return 消息摘要
     */
    private String extractSummary() {
        // Elements are handled in order and each text element overwrites msg, so the last one
        // decides the result. A text element only gets invite wording if an earlier custom element
        // filled customInviteImMsg with a nonzero add time; otherwise the SDK's own text is kept.
        String msg = null;

        for (int i = 0; i < message.getElementCount(); ++i) {
            TIMElem elem = message.getElement(i);
            switch (elem.getType()) {
                case Text:
                    //文本消息
                    TIMTextElem e = (TIMTextElem) elem;

                    //Text :  其他人邀请我加入群聊小队    ,如果自定义消息处理成功了那么这里也就处理成功了
                    //Text :  拒绝邀请
                    //Text :  我同意其他人的邀请
                    if (customInviteImMsg == null ||
                            customInviteImMsg.getAddTime() == 0) {
                        // 没有可用的自定义邀请信息
                        // 那就只能显示腾讯给的信息了
                        msg = e.getText();
                    } else if (customInviteImMsg.getFromUser().equals(setting.getUserId())) {

//                        1：邀请         2：同意      3：拒绝
                        switch (customInviteImMsg.getMsgTpye()) {
                            // Branch for invites the current user sent. The wording starts with 您
                            // and the placeholder stands for the recipient; for example, type 1
                            // with group X gives 您邀请, placeholder, 加入X小队.
                            case 1:
                                msg = "您邀请" + KEY_REPLACE_TOUSER_NAME + "加入"
                                        + customInviteImMsg.getGroupName() + "小队";
                                break;

                            case 2:
                                msg = "您同意" + KEY_REPLACE_TOUSER_NAME + "加入"
                                        + customInviteImMsg.getGroupName() + "小队";
                                break;
                            case 3:
                                msg = "您拒绝" + KEY_REPLACE_TOUSER_NAME + "加入"
                                        + customInviteImMsg.getGroupName() + "小队";
                                break;
                            default:
                                msg = e.getText();
                                break;
                        }
                    } else {
                        // Another user sent the invite, so the placeholder comes first and is
                        // later replaced with the sender's nickname.
                        switch (customInviteImMsg.getMsgTpye()) {
                            case 1:
                                msg = KEY_REPLACE_TOUSER_NAME + "邀请您加入"
                                        + customInviteImMsg.getGroupName() + "小队";
                                break;

                            case 2:
                                msg = KEY_REPLACE_TOUSER_NAME + "同意您加入"
                                        + customInviteImMsg.getGroupName() + "小队";
                                break;
                            case 3:
                                msg = KEY_REPLACE_TOUSER_NAME + "拒绝您加入"
                                        + customInviteImMsg.getGroupName() + "小队";
                                break;
                            default:
                                msg = e.getText();
                                break;
                        }
                    }
                    break;


                case Custom:
                    //自定义消息
                    TIMCustomElem customElem = (TIMCustomElem) elem;
                    try {
                        String data = new String(customElem.getData(), "UTF-8");
                        // If the bytes cannot be decoded, only a stack trace is printed, and
                        // customInviteImMsg keeps its earlier value.
                        processCustomMessage(data);
                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

        return msg;
    }


    @Override
    public void save() {

    }

    private void processCustomMessage(String json) {
        Gson gson = new Gson();
        // Cleared first so a failed decode leaves null rather than the record from an earlier
        // element.
        customInviteImMsg = null;
        try {
            customInviteImMsg = gson.fromJson(json, CustomInviteImMsg.class);

        } catch (Exception ex) {
            DebugLog.e("HomeMainActivity->processCustomMessage解析自定义信息json失败:");
        }
    }
}
