package com.ixdavo.infuneye.ui.activities.activity;

import android.view.View;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.databinding.ActivityCommentListBinding;

/**
 * Reuses the comment-list layout and binding. Only the header title is set, and clicks are not
 * handled.
 */
public class FocusListActivity extends BaseDatabindActivity<ActivityCommentListBinding> {
    @Override
    protected void initView() {
        viewBinding.layoutCommonHeader.tvTitle.setText("我的关注");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
