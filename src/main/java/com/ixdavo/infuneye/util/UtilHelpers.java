/*
 * Hides the soft keyboard when a touch lands outside the bounds of a given EditText; other views
 * are ignored, and any exception is printed rather than thrown.
 */
package com.ixdavo.infuneye.util;

import android.app.Activity;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class UtilHelpers {

	public static void hideKeyboard(MotionEvent event, View v, Activity act) {
		try {
			if (v != null && (v instanceof EditText)) {
				// Bounds come from the view's window position plus its size: a 200×80 field at
				// (40, 300) spans x 40–240 and y 300–380.
				int[] l = { 0, 0 };
				v.getLocationInWindow(l);
				int left = l[0], top = l[1], right = left + v.getWidth(), bootom = top + v.getHeight();

				if (event.getRawX() < left || event.getRawX() > right || event.getY() < top || event.getRawY() > bootom) {
					// 隐藏键盘
					IBinder token = v.getWindowToken();
					InputMethodManager inputMethodManager = (InputMethodManager) act.getSystemService(Activity.INPUT_METHOD_SERVICE);
					inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
