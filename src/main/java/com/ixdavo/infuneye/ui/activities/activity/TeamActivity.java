/*
 * Shows a team screen as a tabbed pager whose tabs depend on Intent extras read in initView. The
 * "bean" team data and the "mine" record are stored in fields and exposed through public getters,
 * and isJoinTeam reports the "joinTeam" flag. After each start, a posted task reaches into the tab
 * strip by reflection to inset every tab so the indicator is narrower. The back icon closes the
 * screen.
 */
package com.ixdavo.infuneye.ui.activities.activity;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.databinding.ActivityTeamBinding;
import com.ixdavo.infuneye.dto.TeamOfMineDto;
import com.ixdavo.infuneye.ui.activities.fragment.PersonFrag;
import com.ixdavo.infuneye.ui.activities.fragment.TeamFrag;
import com.ixdavo.infuneye.ui.discover.data.SelectTeamData;
import com.ixdavo.infuneye.ui.home.adapter.TopAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class TeamActivity extends BaseDatabindActivity<ActivityTeamBinding> {
    private SelectTeamData team;
    private TeamOfMineDto mine;
    /**
     * Raw "joinTeam" extra, 0 when absent; any nonzero value adds the personal tab, while
     * isJoinTeam treats only 1 as joined.
     */
    private int jionTeam;
    /**
     * Fragments and titles are parallel lists: entry i of one pairs with entry i of the other in
     * the pager adapter.
     */
    private List<Fragment> mFragment;
    private List<String> mTitle;
    private FragmentPagerAdapter mAdapter;

    public TeamOfMineDto getMine() {
        return mine;
    }

    public SelectTeamData getTeamDto() {
        return team;
    }

    @Override
    public void initView() {

        mFragment = new ArrayList<>();
        mTitle = new ArrayList<>();
        // Both serializable extras stay null when the Intent does not carry them.
        team = (SelectTeamData) getIntent().getSerializableExtra("bean");
        jionTeam = getIntent().getIntExtra("joinTeam", 0);
        mine = (TeamOfMineDto) getIntent().getSerializableExtra("mine");
        // A nonzero join flag builds two tabs, squad then individual; otherwise only the squad tab
        // is built and the indicator height is set to 0 so the single tab shows no underline.
        if (jionTeam != 0) {
            TeamFrag teamFrag = new TeamFrag();
            PersonFrag personFrag = new PersonFrag();
            mFragment.add(teamFrag);
            mFragment.add(personFrag);
            mTitle.add("小队");
            mTitle.add("个人");
        } else {
            // 没加入有小队，只显示小队
            TeamFrag teamFrag = new TeamFrag();
            mFragment.add(teamFrag);
            mTitle.add("小队");
            viewBinding.tab.setSelectedTabIndicatorHeight(0);
        }
        mAdapter = new TopAdapter(getSupportFragmentManager(), mFragment, mTitle);
        viewBinding.viewPager.setAdapter(mAdapter);
        // Runs after the adapter is set so the tab layout creates one tab per adapter page,
        // labelled from the titles.
        viewBinding.tab.setupWithViewPager(viewBinding.viewPager);

    }

    public boolean isJoinTeam() {
        // True only for a join flag of exactly 1; a flag of 2 still gets two tabs in initView but
        // returns false here.
        if (jionTeam == 1) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posted to the tab's queue so the margins are applied on the UI thread after onStart
        // returns; it runs on every start, reapplying the same 40 dip insets.
        viewBinding.tab.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(viewBinding.tab, 40, 40);
            }
        });
    }

    //设置TabLayout下划线的宽度
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Reads the TabLayout's private mTabStrip field by reflection; if the class has no such
        // field it logs the exception and returns without changing anything.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dip to pixels with the system display metrics and truncates; at density 2.0, 40
        // dip becomes 80 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Padding is cleared so only the margins set below decide how wide each tab's area is.
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip equally among the tabs, and the side margins
            // then shrink each tab's area on both sides.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();

        }


    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_team;
    }

    @Override
    protected void initListener() {
        viewBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is handled, and it finishes the activity.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }

    }
}
