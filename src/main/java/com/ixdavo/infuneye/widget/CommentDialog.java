/*
 * Shows a full-width dialog pinned to the bottom of the window with the dialog_comment layout. Its
 * action row reports clicks to the caller's listener, and its cancel row closes the dialog.
 * setData only relabels the action row, so the listener must tell reply from delete by its own
 * state.
 */
package com.ixdavo.infuneye.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.ixdavo.infuneye.R;

/**
 * A bottom sheet on a comment: one action, reply or delete, and cancel.
 */
public class CommentDialog extends Dialog {
    private final TextView replyView;

    public CommentDialog(Context context, View.OnClickListener listener) {
        super(context, R.style.popup_dialog_anim);
        setContentView(R.layout.dialog_comment);
        Window window = getWindow();
        if (window != null) {
            // Bottom gravity and a match-parent width make the dialog span the bottom edge of the
            // screen; getWindow can return null, hence the check.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        replyView = (TextView) findViewById(R.id.tv_reply);
        // A click on the action row does not dismiss the dialog; the listener must do that if
        // needed.
        replyView.setOnClickListener(listener);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /** The action's label: "回复" or "删除". */
    public void setData(String buttonText) {
        replyView.setText(buttonText);
    }
}
