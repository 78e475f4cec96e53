/*
 * Shows the activity_public_success layout and closes the screen when the tv_finish view is
 * tapped.
 */
package com.ixdavo.infuneye.ui.discover.activity;

import android.view.View;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.databinding.ActivityPublicSuccessBinding;

public class PublishSuccessActivity extends BaseDatabindActivity<ActivityPublicSuccessBinding>{

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        // The activity itself is the listener, so taps reach onClick below, which checks the view
        // id.
        viewBinding.tvFinish.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_finish){
            finish();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_public_success;
    }
}
