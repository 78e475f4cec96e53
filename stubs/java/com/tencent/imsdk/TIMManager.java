/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), whose cloud can't be had here: the SDK's entry point: start-up, who is logged in, the
 * conversations of the logged-in user, and the listeners that receive new messages.
 */
package com.tencent.imsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the logged-in user and the message listeners, which the other stubs read through
 * getInstance.
 */
public class TIMManager {
    private static final TIMManager instance = new TIMManager();
    private final List<TIMMessageListener> listeners = new ArrayList<>();
    private Context context;
    private String loginUser;

    public static TIMManager getInstance() {
        return instance;
    }

    public synchronized boolean init(Context context) {
        this.context = context.getApplicationContext();
        return true;
    }

    public synchronized boolean isInited() {
        return context != null;
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    /**
     * This stub ignores userSig and runs the callback synchronously, unlike the SDK, which
     * verifies the signature with its server.
     */
    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (identifier == null || identifier.isEmpty()) {
            callBack.onError(6017, "invalid identifier");
            return;
        }
        synchronized (this) {
            loginUser = identifier;
        }
        callBack.onSuccess();
    }

    public void logout(TIMCallBack callBack) {
        synchronized (this) {
            loginUser = null;
        }
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    public synchronized void addMessageListener(TIMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    void deliver(List<TIMMessage> messages) {
        List<TIMMessageListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (TIMMessageListener listener : copy) {
            listener.onNewMessages(messages);
        }
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    /** The logged-in user's conversations that hold messages. */
    public List<TIMConversation> getConversationList() {
        String user = getLoginUser();
        return user == null ? new ArrayList<TIMConversation>() : TIMCloud.get().conversations(user);
    }
}
