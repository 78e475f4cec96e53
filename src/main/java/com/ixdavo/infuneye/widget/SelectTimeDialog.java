/*
 * Builds a bottom-anchored selection dialog from select_dialog with four text options: all, three
 * months, six months and cancel. The constructor inflates the layout and wires the options through
 * the two init overloads. Every option dismisses the dialog and then hands the clicked view to the
 * caller's listener, which can tell the choices apart by view id.
 */
package com.ixdavo.infuneye.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.util.SysInfo;

public class SelectTimeDialog extends Dialog {
    private View.OnClickListener mListener;

    public SelectTimeDialog(Context context, View.OnClickListener listener) {
        super(context, R.style.popup_dialog_anim);
        mListener = listener;
        init(context);
        // Runs after init, which set this to false, so touching outside does cancel the dialog.
        this.setCanceledOnTouchOutside(true);
    }


    private void init(Context context) {
        this.setCanceledOnTouchOutside(false);
        View contentView = View.inflate(context, R.layout.select_dialog, null);
        this.setContentView(contentView);
        init(contentView);
    }

    private void init(View contentView) {
        TextView cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView sixMonth = (TextView) contentView.findViewById(R.id.tv_six_month);
        TextView threeMonth = (TextView) contentView.findViewById(R.id.tv_three_month);
        TextView showAll = (TextView) contentView.findViewById(R.id.tv_all);
        showAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first, so the listener runs with the dialog already closing; with a
                // null listener the click only closes it.
                dismiss();
                if(mListener!=null){
                    mListener.onClick(view);
                }
            }
        });
        threeMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if(mListener!=null){
                    mListener.onClick(view);
                }
            }
        });
        sixMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if(mListener!=null){
                    mListener.onClick(view);
                }

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if(mListener!=null){
                    mListener.onClick(view);
                }
            }
        });
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.alpha = 1.0f;
        // The width is taken from SysInfo, and gravity BOTTOM anchors the dialog to the bottom
        // edge of the screen.
        lp.width = SysInfo.getInstance().getWidth();
        window.setAttributes(lp);
    }
}
