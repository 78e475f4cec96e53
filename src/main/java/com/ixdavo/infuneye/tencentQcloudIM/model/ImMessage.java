/*
 * Wraps an IM SDK message and holds the drawing steps its subclasses share. Each showMessage shown
 * calls clearView, then checkRevoke, and only when the message was not revoked fills the container
 * from getBubbleView and ends with showStatus. getBubbleView picks the right panel for the user's
 * own messages and the left one for others', labelled with the cached nickname or the raw sender
 * id. fetchIMUserInfo fills that nickname cache in the background. getRevokeSummary feeds both the
 * revoked row and the subclasses' summaries.
 */
package com.ixdavo.infuneye.tencentQcloudIM.model;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.ixdavo.infuneye.constant.GlobalVariable;
import com.ixdavo.infuneye.tencentQcloudIM.adapters.ChatAdapter;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.Collections;
import java.util.List;

/**
 * A chat message as the chat list shows it: the user's own on the right, others' on the left.
 */
public abstract class ImMessage {
    /**
     * Set by each subclass constructor, from a received message or one newly built for sending;
     * every method here reads it, so it must be set before any call.
     */
    protected TIMMessage message;

    public TIMMessage getMessage() {
        return message;
    }

    /**
     * Draws this message into a recycled chat row.
     */
    public abstract void showMessage(ChatAdapter.ViewHolder viewHolder, Context context);

    public abstract String getSummary();

    public abstract void save();

    public boolean isSelf() {
        return message.isSelf();
    }

    public String getSender() {
        // A null sender becomes "", so the nickname lookup in getBubbleView is never given null.
        return message.getSender() == null ? "" : message.getSender();
    }

    public int getTextColor() {
        return isSelf() ? Color.WHITE : Color.BLACK;
    }

    /** What a revoked message shows instead, or null when it was not revoked. */
    public String getRevokeSummary() {
        // The notice reads differently for the user's own revoked messages and for the other
        // side's. Any status other than HasRevoked gives null, which checkRevoke and the summaries
        // take as "show normally".
        return message.status() == TIMMessageStatus.HasRevoked ? (isSelf() ? "你撤回了一条消息" : "对方撤回了一条消息") : null;
    }

    /** Keeps the user's nickname, once fetched, where the messages read it. */
    public void fetchIMUserInfo(final String identifier) {
        // Skips the request when there is no identifier or a nickname is already cached. A cached
        // empty name counts as missing, so the request is repeated until a non-empty nickname is
        // stored.
        if (identifier == null || !GlobalVariable.getUserNickName(identifier).isEmpty()) {
            return;
        }
        // The answer arrives later on the callback, so a row drawn before then shows the sender id
        // until it is drawn again.
        TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(identifier), new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMUserProfile> profiles) {
                for (TIMUserProfile profile : profiles) {
                    GlobalVariable.putUserNickName(profile.getIdentifier(), profile.getNickName());
                }
            }
        });
    }

    public void clearView(ChatAdapter.ViewHolder viewHolder) {
        // A recycled row still holds the previous message's views and click handler. Calling
        // getBubbleView here also switches the panels to this message's side.
        getBubbleView(viewHolder).removeAllViews();
        getBubbleView(viewHolder).setOnClickListener(null);
    }

    /** True when the message was revoked; the row then shows only the notice. */
    public boolean checkRevoke(ChatAdapter.ViewHolder viewHolder) {
        String revoked = getRevokeSummary();
        if (revoked == null) {
            return false;
        }
        // A revoked row shows only the system line, with both bubbles hidden.
        viewHolder.leftPanel.setVisibility(View.GONE);
        viewHolder.rightPanel.setVisibility(View.GONE);
        viewHolder.systemMessage.setVisibility(View.VISIBLE);
        viewHolder.systemMessage.setText(revoked);
        return true;
    }

    /**
     * Hides the system line, so it is called only after checkRevoke has returned false. It shows
     * exactly one of the two panels and returns that panel's message container.
     */
    public ViewGroup getBubbleView(ChatAdapter.ViewHolder viewHolder) {
        viewHolder.systemMessage.setVisibility(View.GONE);
        if (isSelf()) {
            viewHolder.leftPanel.setVisibility(View.GONE);
            viewHolder.rightPanel.setVisibility(View.VISIBLE);
            return viewHolder.rightMessage;
        }
        viewHolder.leftPanel.setVisibility(View.VISIBLE);
        viewHolder.rightPanel.setVisibility(View.GONE);
        // Others' rows fall back to the sender id while no nickname is cached.
        String name = GlobalVariable.getUserNickName(getSender());
        viewHolder.sender.setText(name.isEmpty() ? getSender() : name);
        return viewHolder.leftMessage;
    }

    public void showStatus(ChatAdapter.ViewHolder viewHolder) {
        // Each indicator shows only in its own status; any other status, such as sent or revoked,
        // hides both.
        viewHolder.sending.setVisibility(message.status() == TIMMessageStatus.Sending ? View.VISIBLE : View.GONE);
        viewHolder.error.setVisibility(message.status() == TIMMessageStatus.SendFail ? View.VISIBLE : View.GONE);
    }
}
