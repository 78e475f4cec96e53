/*
 * Shows the user's items split across five status tabs, each a MyIntersetingFrag built from a
 * status code, paged by a ViewPager that the TabLayout mirrors. A broadcast receiver registered in
 * initView and released in onDestroy switches to the pending-review tab when a publish-success
 * broadcast arrives.
 */
package com.ixdavo.infuneye.ui.me.activity;

import android.content.IntentFilter;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.broadcastReceiver.IntrestEditReceiver;
import com.ixdavo.infuneye.databinding.ActivityTablistBinding;
import com.ixdavo.infuneye.ui.home.adapter.TopAdapter;
import com.ixdavo.infuneye.ui.me.fragment.MyIntersetingFrag;
import com.ixdavo.infuneye.util.DebugLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的趣物
 */
public class MyIntrestActivity extends BaseDatabindActivity<ActivityTablistBinding> {


    /**
     * Created and registered in initView, then checked for null in onDestroy so unregistering is
     * skipped when it was never set.
     */
    private IntrestEditReceiver mBroadCaster;

    @Override
    protected void initView() {
        viewBinding.layoutCommonHeader.tvTitle.setText("我的趣物");
        List<Fragment> fragments = new ArrayList<>();
        mBroadCaster = new IntrestEditReceiver(new IntrestEditReceiver.PublishReceiver() {
            @Override
            public void onPublishSuccess() {
                // Index 2 is the third fragment added below, the one built with "3" and titled
                // 待审核, so this index must change if the fragment order changes.
                viewBinding.viewPager.setCurrentItem(2);
                DebugLog.i("MyIntrestActivity->onPublishSuccess:切换tab");
            }
        });
        // Registered through the activity with registerReceiver, so it gets broadcasts sent with
        // this exact action string until onDestroy unregisters it.
        IntentFilter localBroadcastFilter = new IntentFilter("android.intent.action.infuneye.PUBLISH_SUCCESS");
        //发布成功，跳转到待审核
        registerReceiver(mBroadCaster, localBroadcastFilter);
        // The status codes are not in numeric order, and each fragment's position must match the
        // title at the same position in the titles list.
        fragments.add(MyIntersetingFrag.newInstance("1"));// 已收录
        fragments.add(MyIntersetingFrag.newInstance("0"));// 待收录
        fragments.add(MyIntersetingFrag.newInstance("3"));// 待审核
        fragments.add(MyIntersetingFrag.newInstance("4"));// 审核未通过
        fragments.add(MyIntersetingFrag.newInstance("2"));// 已失效
        List<String> titles = new ArrayList<>();
        titles.add("已收录");
        titles.add("待收录");
        titles.add("待审核");
        titles.add("审核未通过");
        titles.add("已失效");

        TopAdapter adapter = new TopAdapter(getSupportFragmentManager(), fragments, titles);
        viewBinding.viewPager.setAdapter(adapter);
        viewBinding.topTabLayout.setupWithViewPager(viewBinding.viewPager);
    }

    @Override
    protected void initListener() {
        viewBinding.layoutCommonHeader.ivBack.setOnClickListener(this);
        viewBinding.topTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false jumps straight to the page without the swipe animation.
                viewBinding.viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mBroadCaster != null)
        unregisterReceiver(mBroadCaster);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tablist;
    }
}
