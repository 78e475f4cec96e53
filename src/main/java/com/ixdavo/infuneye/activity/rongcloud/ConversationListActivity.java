/*
 * Shows the conversation list layout and closes the screen when the header's left icon is tapped.
 */
package com.ixdavo.infuneye.activity.rongcloud;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.base.BaseActivity;

/**
 * The RongCloud conversation list's screen; its back icon closes it.
 */
public class ConversationListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_list);
        // Binding must come after setContentView so the header icon exists when its click handler
        // is attached.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.header_left_icon)
    public void onViewClicked() {
        finish();
    }
}
