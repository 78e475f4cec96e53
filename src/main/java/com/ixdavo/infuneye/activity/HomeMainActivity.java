package com.ixdavo.infuneye.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.databinding.ActivityHomeMainBinding;
import com.ixdavo.infuneye.tencentQcloudIM.business.InitBusiness;
import com.ixdavo.infuneye.ui.activities.fragment.ActivitiesFrag;
import com.ixdavo.infuneye.ui.home.fragment.TeamCopyFragment;
import com.ixdavo.infuneye.ui.interesting.fragment.IntersetingBaseFrag;
import com.ixdavo.infuneye.ui.me.fragment.MeFrag;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen: the interest feed, activities, teams and me, one tab each.
 */
public class HomeMainActivity extends BaseDatabindActivity<ActivityHomeMainBinding> {
    public static final String ACTION_UNREAD_MESSAGE_COUNT = "android.intent.action.infuneye.ACTION_UNREADMESSAGECOUNT_SUCCESS";
    public static final String EXTRA_UNREAD_COUNT = "count";

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<View> tabs = new ArrayList<>();
    private int currentTab = -1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_home_main;
    }

    @Override
    protected void initView() {
        tabs.add(viewBinding.tvTabInterest);
        tabs.add(viewBinding.tvTabActivity);
        tabs.add(viewBinding.tvTabTeam);
        tabs.add(viewBinding.tvTabMe);
        fragments.add(new IntersetingBaseFrag());
        fragments.add(new ActivitiesFrag());
        fragments.add(new TeamCopyFragment());
        fragments.add(new MeFrag());
        selectTab(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (setting.isLoginStatu()) {
            InitBusiness.login(setting.getUserId());
        }
    }

    @Override
    protected void initListener() {
        for (View tab : tabs) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        int index = tabs.indexOf(view);
        if (index >= 0) {
            selectTab(index);
        }
    }

    /**
     * Shows the tab's fragment, adding it the first time, and hides the one shown before.
     */
    private void selectTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(fragments.get(currentTab));
        }
        Fragment fragment = fragments.get(index);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_content, fragment, String.valueOf(index));
        }
        transaction.commitNowAllowingStateLoss();
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == index);
        }
        currentTab = index;
    }

    /**
     * Tells the Me tab how many messages are unread.
     */
    public void notiyRefreshUnreadCount() {
        Intent intent = new Intent(ACTION_UNREAD_MESSAGE_COUNT);
        intent.putExtra(EXTRA_UNREAD_COUNT, (long) setting.getUnReadMsgCount());
        sendBroadcast(intent);
    }
}
