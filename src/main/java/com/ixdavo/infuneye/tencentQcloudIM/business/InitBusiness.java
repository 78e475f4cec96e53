/*
 * Starts the Tencent IM SDK with a message listener, and on login scans every one-to-one
 * conversation for team invitations. Both paths go through collectInvite. It parses the first
 * element of a message as an invitation addressed to the logged-in user and swaps in the stored
 * copy, if there is one, on an I/O thread. Then, on the main thread, it adds the invitation to the
 * shared list in GlobalVariable unless an entry with that id is already there. The listener is
 * added in start, so new messages are collected only after start has run.
 */
package com.ixdavo.infuneye.tencentQcloudIM.business;

import android.content.Context;

import com.google.gson.Gson;
import com.ixdavo.infuneye.app.BaseApplication;
import com.ixdavo.infuneye.constant.GlobalVariable;
import com.ixdavo.infuneye.tencentQcloudIM.CustomInviteImMsg;
import com.ixdavo.infuneye.tencentQcloudIM.db.CustomInviteImMsgDatabase;
import com.ixdavo.infuneye.util.DebugLog;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Starts the IM SDK and logs the user in; the team invitations the user receives are collected
 * into GlobalVariable, with the answers kept in the invitation store, where the team-status screen
 * reads them.
 */
public class InitBusiness {
    /**
     * Returning false leaves the messages unconsumed, so other listeners on the SDK still receive
     * them.
     */
    private static final TIMMessageListener INVITE_COLLECTOR = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> messages) {
            for (TIMMessage message : messages) {
                collectInvite(message);
            }
            return false;
        }
    };

    /**
     * Only static members; no instances.
     */
    private InitBusiness() {
    }

    public static void start(Context context) {
        TIMManager.getInstance().init(context);
        TIMManager.getInstance().addMessageListener(INVITE_COLLECTOR);
    }

    /** Logs the user in to IM, unless already in, and collects the invitations waiting. */
    public static void login(final String userId) {
        // A null or empty id, or the user already logged in, returns at once, so repeating login
        // for the same user neither logs in nor collects again.
        if (userId == null || userId.isEmpty() || userId.equals(TIMManager.getInstance().getLoginUser())) {
            return;
        }
        TIMManager.getInstance().login(userId, "", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                DebugLog.e("InitBusiness->login failed: " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                // The list is cleared only on a successful login, so invitations of a previous
                // user are dropped, while a failed login leaves the list as it was.
                GlobalVariable.getCustomInviteImMsgGlobalList().clear();
                for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
                    // Only C2C conversations are scanned; group and system conversations are
                    // skipped.
                    if (conversation.getType() != TIMConversationType.C2C) {
                        continue;
                    }
                    // Asks for up to Integer.MAX_VALUE messages. A failure for one conversation is
                    // ignored and leaves its invitations uncollected.
                    conversation.getMessage(Integer.MAX_VALUE, null, new TIMValueCallBack<List<TIMMessage>>() {
                        @Override
                        public void onError(int code, String desc) {
                        }

                        @Override
                        public void onSuccess(List<TIMMessage> messages) {
                            // Walks from the last index to the first. Each lookup below runs on an
                            // I/O thread, so this loop does not fix the order in which items reach
                            // the shared list.
                            for (int i = messages.size() - 1; i >= 0; i--) {
                                collectInvite(messages.get(i));
                            }
                        }
                    });
                }
            }
        });
    }

    private static void collectInvite(TIMMessage message) {
        // A message counts only if it has at least two elements and the first is custom; no other
        // element is read.
        if (message.getElementCount() < 2 || message.getElement(0).getType() != TIMElemType.Custom) {
            return;
        }
        CustomInviteImMsg invite;
        try {
            // The custom data is decoded as UTF-8 JSON. Gson reports malformed JSON with unchecked
            // exceptions, so any RuntimeException skips the message.
            invite = new Gson().fromJson(new String(((TIMCustomElem) message.getElement(0)).getData(), Charset.forName("UTF-8")),
                    CustomInviteImMsg.class);
        } catch (RuntimeException e) {
            return;
        }
        String me = TIMManager.getInstance().getLoginUser();
        // An addTime of 0, the default when the JSON lacks it, rejects the message. A null login
        // user rejects every message, and only invitations to the current user are kept.
        if (invite == null || invite.getAddTime() == 0 || me == null || !me.equals(invite.getToUser())) {
            return;
        }
        final CustomInviteImMsg received = invite;
        // The store is read off the main thread, where Room refuses queries unless the builder
        // allows them.
        Observable.fromCallable(new Callable<CustomInviteImMsg>() {
            @Override
            public CustomInviteImMsg call() {
                // An invitation answered before comes back from the store with its answer.
                CustomInviteImMsg stored = CustomInviteImMsgDatabase.getDatabaseInstance(BaseApplication.getInstance())
                        .getCustomInviteImMsgDao().findCustomInviteImMsg(received.getId());
                return stored == null ? received : stored;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CustomInviteImMsg>() {
            @Override
            public void accept(CustomInviteImMsg invite) {
                // Every accept runs on the main thread, so this duplicate check and the add cannot
                // interleave with another invitation's.
                List<CustomInviteImMsg> invites = GlobalVariable.getCustomInviteImMsgGlobalList();
                for (CustomInviteImMsg known : invites) {
                    if (known.getId().equals(invite.getId())) {
                        return;
                    }
                }
                invites.add(invite);
            }
        });
    }
}
