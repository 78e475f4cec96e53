/*
 * Wraps a received text message, or builds a one-element one to send. It draws a 16sp TextView
 * coloured by side. Its summary joins the text of every text element.
 */
package com.ixdavo.infuneye.tencentQcloudIM.model;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.ixdavo.infuneye.tencentQcloudIM.adapters.ChatAdapter;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

/**
 * A text message.
 */
public class TextMessage extends ImMessage {

    public TextMessage(TIMMessage message) {
        this.message = message;
    }

    public TextMessage(String text) {
        message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        clearView(viewHolder);
        if (checkRevoke(viewHolder)) {
            return;
        }
        // Drawn only when checkRevoke has returned false, so getSummary below gives the text, not
        // the notice.
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(getTextColor());
        textView.setText(getSummary());
        getBubbleView(viewHolder).addView(textView);
        showStatus(viewHolder);
    }

    @Override
    public String getSummary() {
        String revoked = getRevokeSummary();
        if (revoked != null) {
            return revoked;
        }
        StringBuilder text = new StringBuilder();
        // Only text elements are joined, in order. For example, "a", a non-text element, then "b"
        // gives "ab"; a message without text gives "".
        for (int i = 0; i < message.getElementCount(); i++) {
            if (message.getElement(i).getType() == TIMElemType.Text) {
                text.append(((TIMTextElem) message.getElement(i)).getText());
            }
        }
        return text.toString();
    }

    @Override
    public void save() {
    }
}
