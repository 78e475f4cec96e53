/*
 * Stand-in for the dmcbig media picker's preview screen (com.dmcbig.mediapicker), a picker UI that
 * isn't rebuilt here: it hands back the selection it was shown ("pre_raw_List") under the
 * picker's result code.
 */
package com.dmcbig.mediapicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PreviewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(PickerActivity.RESULT_CODE, new Intent().putParcelableArrayListExtra("select_result",
                getIntent().getParcelableArrayListExtra("pre_raw_List")));
        finish();
    }
}
