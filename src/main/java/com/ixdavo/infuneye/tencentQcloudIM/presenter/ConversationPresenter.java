/*
 * Registers itself as an SDK message listener when built and passes each new message to the view
 * one at a time; stop must be called to unregister.
 */
package com.ixdavo.infuneye.tencentQcloudIM.presenter;

import com.ixdavo.infuneye.tencentQcloudIM.ui.ConversationView;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.List;

/**
 * Loads the user's conversations into the view and hands it each new message.
 */
public class ConversationPresenter implements TIMMessageListener {
    private final ConversationView view;

    public ConversationPresenter(ConversationView view) {
        this.view = view;
        TIMManager.getInstance().addMessageListener(this);
    }

    public void getConversation() {
        // Hands the view the SDK's whole conversation list.
        view.initConversationView(TIMManager.getInstance().getConversationList());
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> messages) {
        for (TIMMessage message : messages) {
            view.updateMessage(message);
        }
        // Returning false leaves the messages unclaimed, so other registered listeners still
        // receive them.
        return false;
    }

    public void stop() {
        TIMManager.getInstance().removeMessageListener(this);
    }
}
