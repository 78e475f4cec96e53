package com.ixdavo.infuneye.activity.base;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * The older version's base screen: hides and shows the soft keyboard.
 */
public class BaseActivity extends AppCompatActivity {

    protected void hideSoftKeyboard() {
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Focuses the field, puts the cursor at its end and shows the keyboard for it. */
    protected void showKeyboard(EditText editText) {
        editText.requestFocus();
        // Puts the cursor after the existing text. SHOW_IMPLICIT lets the system decide whether to
        // show the keyboard.
        editText.setSelection(editText.getText().length());
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
