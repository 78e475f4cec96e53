/*
 * A compound title bar that inflates layout_common_header into itself. Back finishes the hosting
 * activity when the context is one. The right-hand action stays hidden until setMoreTextAction
 * shows it.
 */
package com.ixdavo.infuneye.tencentQcloudIM.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdavo.infuneye.R;

/**
 * The title bar of the IM screens: back, the title, and a text action on the right.
 */
public class TemplateTitle extends LinearLayout {
    private final TextView titleText;
    private final TextView moreText;

    public TemplateTitle(Context context) {
        this(context, null);
    }

    public TemplateTitle(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_common_header, this);
        titleText = (TextView) findViewById(R.id.tv_title);
        moreText = (TextView) findViewById(R.id.right_text);
        findViewById(R.id.iv_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With any other context, back does nothing.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    public void setTitleText(String text) {
        titleText.setText(text);
    }

    public void setMoreTextContext(String text) {
        moreText.setText(text);
    }

    public void setMoreTextAction(OnClickListener listener) {
        // The container tv_ex is shown and gets the listener; right_text only carries the label.
        View ex = findViewById(R.id.tv_ex);
        ex.setVisibility(VISIBLE);
        // The default label is used only when no text was set, so call setMoreTextContext first to
        // keep your own.
        if (moreText.getText().length() == 0) {
            moreText.setText(R.string.positive);
        }
        ex.setOnClickListener(listener);
    }
}
