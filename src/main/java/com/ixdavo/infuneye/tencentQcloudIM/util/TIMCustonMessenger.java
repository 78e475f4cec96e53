/*
 * Builds a one-to-one message of two elements: the invitation as Gson JSON in a custom element,
 * then the text. MessageFactory reads a custom first element with more elements after it as a team
 * invitation. Sending is asynchronous, and its result is only logged.
 */
package com.ixdavo.infuneye.tencentQcloudIM.util;

import com.google.gson.Gson;
import com.ixdavo.infuneye.tencentQcloudIM.CustomInviteImMsg;
import com.ixdavo.infuneye.util.DebugLog;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import java.nio.charset.Charset;

/**
 * Sends a team invitation, or its answer, to its toUser: the invitation as data, then its text.
 */
public class TIMCustonMessenger {

    public static void sendCustomIm(CustomInviteImMsg customInviteImMsg, String text) {
        TIMMessage message = new TIMMessage();
        TIMCustomElem custom = new TIMCustomElem();
        // Stored as UTF-8 bytes, so the reader must decode them with the same charset.
        custom.setData(new Gson().toJson(customInviteImMsg).getBytes(Charset.forName("UTF-8")));
        message.addElement(custom);
        TIMTextElem textElem = new TIMTextElem();
        textElem.setText(text);
        message.addElement(textElem);
        // Sent to the conversation whose peer is the invitation's toUser.
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, customInviteImMsg.getToUser())
                .sendMessage(message, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        DebugLog.e("TIMCustonMessenger->sendCustomIm failed: " + code + " " + desc);
                    }

                    @Override
                    public void onSuccess(TIMMessage result) {
                        DebugLog.i("TIMCustonMessenger->sendCustomIm sent");
                    }
                });
    }
}
