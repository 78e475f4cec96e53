package com.ixdavo.infuneye.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A spinner shown while a request of the older version runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // Back presses don't close it; closeLoadingDialog has to.
        setCancelable(false);
        setContentView(new ProgressBar(context));
    }
}
