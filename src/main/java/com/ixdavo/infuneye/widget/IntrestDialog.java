/*
 * Shows a full-width bottom dialog whose content depends on two status codes of the item. When
 * both codes are 2, it shows the failure label, the review opinion if there is one, and an edit
 * button. Otherwise it shows the auditing label and the positive text. The caller's listener
 * handles the button in both cases.
 */
package com.ixdavo.infuneye.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.ixdavo.infuneye.dto.IntrestDetailDto;
import com.ixdavo.infuneye.R;

/**
 * Shows the review state of the user's own item; a rejected item can be edited from it.
 */
public class IntrestDialog extends Dialog {

    public IntrestDialog(Context context, IntrestDetailDto detailDto, View.OnClickListener listener) {
        super(context, R.style.popup_dialog_anim);
        setContentView(R.layout.dialog_intrest);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Only goods status 2 together with audit status 2 counts as rejected; any other pair,
        // such as 2 and 1, shows the auditing state.
        boolean rejected = detailDto.getGoodsStatus() == 2 && detailDto.getAuditStatus() == 2;
        ((TextView) findViewById(R.id.tv_status)).setText(rejected ? R.string.audit_failed : R.string.auditing);
        TextView opinion = (TextView) findViewById(R.id.tv_opinion);
        opinion.setText(detailDto.getAuditOpinion());
        // The opinion text is set in every case but shown only when the item is rejected and an
        // opinion is present.
        opinion.setVisibility(rejected && detailDto.getAuditOpinion() != null ? View.VISIBLE : View.GONE);
        TextView button = (TextView) findViewById(R.id.tv_button);
        button.setText(rejected ? R.string.go_edit : R.string.positive);
        // The listener is not told which state the button showed, so it must read the item itself;
        // the click does not dismiss the dialog.
        button.setOnClickListener(listener);
    }
}
