/*
 * Stand-in for the dmcbig media picker's album screen (com.dmcbig.mediapicker), a picker UI that
 * isn't rebuilt here: it hands back the selection it was given ("default_list") under the
 * picker's result code.
 */
package com.dmcbig.mediapicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PickerActivity extends Activity {
    public static final int RESULT_CODE = 19901026;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CODE, new Intent().putParcelableArrayListExtra("select_result",
                getIntent().getParcelableArrayListExtra("default_list")));
        finish();
    }
}
