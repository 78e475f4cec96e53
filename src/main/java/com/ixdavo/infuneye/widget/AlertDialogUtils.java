/*
 * Builds confirm dialogs through one shared builder method that sets the message, an optional
 * title and a positive button calling the listener's onConfirm. The public methods differ only in
 * the title, the button texts (from string resources or from the caller), and whether a negative
 * button is added or the dialog is made non-cancelable. Each call builds and shows a new dialog
 * with the stored context.
 */
package com.ixdavo.infuneye.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.interfaces.DialogConfirmListener;

/**
 * Confirm dialogs: the positive button calls the listener, the negative one only closes.
 */
public class AlertDialogUtils {
    private final Context context;

    public AlertDialogUtils(Context context) {
        this.context = context;
    }

    /**
     * No title; the buttons use the positive and cancel string resources.
     */
    public void show(String message, DialogConfirmListener listener) {
        showWithCustomButtonText(null, message, context.getString(R.string.positive), context.getString(R.string.cancel), listener);
    }

    public void showTitleMsg(String title, String message, DialogConfirmListener listener) {
        showWithCustomButtonText(title, message, context.getString(R.string.positive), context.getString(R.string.cancel), listener);
    }

    public void showWithCustomButtonText(String title, String message, String positiveText, String negativeText,
            final DialogConfirmListener listener) {
        // The negative button has no click listener, so pressing it only dismisses the dialog, as
        // AlertDialog does on any button press.
        builder(title, message, positiveText, listener).setNegativeButton(negativeText, null).show();
    }

    public void showWithOnlyPositive(String title, String message, String positiveText, DialogConfirmListener listener) {
        // With no negative button, and with back presses and outside taps disabled, the positive
        // button is the only way to close this dialog.
        builder(title, message, positiveText, listener).setCancelable(false).show();
    }

    private AlertDialog.Builder builder(String title, String message, String positiveText, final DialogConfirmListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A null listener is allowed; the button then only closes the dialog.
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                });
        // A null title leaves the dialog without a title area.
        if (title != null) {
            builder.setTitle(title);
        }
        return builder;
    }
}
