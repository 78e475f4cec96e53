/*
 * Shows a full-width dialog at the bottom of the window with the dialog_edit layout. The edit and
 * delete rows share the caller's listener, and the cancel row closes the dialog.
 */
package com.ixdavo.infuneye.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ixdavo.infuneye.R;

/**
 * A bottom sheet on the user's own item: edit it or delete it.
 */
public class EditDialog extends Dialog {

    public EditDialog(Context context, View.OnClickListener listener) {
        super(context, R.style.popup_dialog_anim);
        setContentView(R.layout.dialog_edit);
        Window window = getWindow();
        if (window != null) {
            // If the window is null, the dialog keeps its default placement and size.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        findViewById(R.id.tv_edit).setOnClickListener(listener);
        // One listener serves both rows, so it must check the clicked view's id; neither click
        // dismisses the dialog here.
        findViewById(R.id.tv_dele).setOnClickListener(listener);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
