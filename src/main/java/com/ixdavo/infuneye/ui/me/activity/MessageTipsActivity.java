/*
 * A fixed screen: initView puts the title and the tips text from string resources into the layout,
 * and the header's back button, the only view given a listener, closes it.
 */
package com.ixdavo.infuneye.ui.me.activity;

import android.view.View;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.databinding.ActivityMessageTipsBinding;

/**
 * Message tips, opened from Settings.
 */
public class MessageTipsActivity extends BaseDatabindActivity<ActivityMessageTipsBinding> {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message_tips;
    }

    @Override
    protected void initView() {
        viewBinding.layoutCommonHeader.tvTitle.setText(R.string.message_tips);
        viewBinding.tvTips.setText(R.string.message_tips_desc);
    }

    @Override
    protected void initListener() {
        viewBinding.layoutCommonHeader.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Other ids are ignored, since only the back arrow is registered.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
