package com.ixdavo.infuneye.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.ixdavo.infuneye.view.LoadingDialog;

/**
 * The older version's toasts and loading dialog.
 */
public class PromptUtil {

    private PromptUtil() {
    }

    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void toast(Context context, int messageId) {
        Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();
    }

    /** Shows a loading dialog over the screen; null when the screen is closing. */
    public static LoadingDialog showLoadingDialog(Activity activity) {
        // Showing a dialog on a finishing activity can throw BadTokenException; callers must
        // handle the null.
        if (activity.isFinishing()) {
            return null;
        }
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.show();
        return dialog;
    }

    public static void closeLoadingDialog(LoadingDialog dialog) {
        // Null or hidden dialogs are ignored, so showLoadingDialog's result can be passed in as it
        // is.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
