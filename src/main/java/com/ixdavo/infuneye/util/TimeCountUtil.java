/*
 * CountDownTimer that keeps a TextView unclickable while counting and shows the whole seconds left
 * in its label. When the timer finishes, it restores the label and makes the view clickable again.
 */
package com.ixdavo.infuneye.util;

import android.os.CountDownTimer;
import android.widget.TextView;

public class TimeCountUtil extends CountDownTimer {
	private TextView btn;

	public TimeCountUtil(long millisInFuture, long countDownInterval, TextView btn) {
		super(millisInFuture, countDownInterval);
		this.btn = btn;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		btn.setClickable(false);
		// Integer division truncates: 59999 ms shows 59.
		btn.setText("重新获取(" + millisUntilFinished / 1000 + "s)");

	}

	@Override
	public void onFinish() {
		btn.setText("重新获取");
		btn.setClickable(true);
	}
}
