/*
 * Shows a "my team" screen with two fragment pages in a ViewPager, tab labels and indicators that
 * track the current page, and a left drawer menu that links to other screens. initView builds the
 * pages and the default tab state, and initListener wires every clickable view to the single
 * onClick dispatcher. Tab state changes from both directions: a page swipe reaches onPageSelected,
 * and a tab tap reaches onClick; both end in selectActivity or selsecIntrest. The drawer listener
 * slides the main content alongside the drawer, and onResume closes the drawer whenever the screen
 * comes back into view.
 */
package com.ixdavo.infuneye.ui.activities.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.databinding.ActivityMyTeamMainBinding;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.ui.activities.fragment.MyTeamFrag;
import com.ixdavo.infuneye.ui.home.adapter.PagerAdapter;
import com.ixdavo.infuneye.ui.me.activity.MyCollectionActivity;
import com.ixdavo.infuneye.ui.me.activity.MyFocusActivity;
import com.ixdavo.infuneye.ui.me.activity.SettingActivity;
import com.ixdavo.infuneye.ui.me.activity.WebViewNotitleActivity;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:我的小组
 */
public class MyTeamActivity extends BaseDatabindActivity<ActivityMyTeamMainBinding> {


    /**
     * Pager adapter created in initView; it holds the two team fragments in page order.
     */
    private FragmentPagerAdapter mAdapter;

    @Override
    public void initView() {



        // The argument "0" builds page 0 and "1" builds page 1. Their order in the list sets the
        // page index that onPageSelected and onClick rely on: 0 is the 动态 tab and 1 is the 活动 tab.
        MyTeamFrag myTeamFragOne = MyTeamFrag.createMyTeamFrag("0");

        MyTeamFrag myTeamFragTwo = MyTeamFrag.createMyTeamFrag("1");

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(myTeamFragOne);
        fragments.add(myTeamFragTwo);


        mAdapter = new PagerAdapter(getSupportFragmentManager(), fragments);
        viewBinding.activityMyTeam.viewPager.setAdapter(mAdapter);

        // Starts with the first tab and its indicator selected, to match page 0, which the
        // ViewPager shows first.
        viewBinding.activityMyTeam.tvIntrest.setSelected(true);
        viewBinding.activityMyTeam.viewIndicator.setSelected(true);

        viewBinding.fragmentLeftMain.llBack.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initListener() {
        // Each view registered here is handled by the id switch in onClick, so a new clickable
        // view also needs a case there.
        viewBinding.fragmentLeftMain.llBack.setOnClickListener(this);
        viewBinding.activityMyTeam.llActivity.setOnClickListener(this);
        viewBinding.activityMyTeam.llIntrest.setOnClickListener(this);
        viewBinding.activityMyTeam.ivTools.setOnClickListener(this);
        viewBinding.activityMyTeam.tvCreat.setOnClickListener(this);
        viewBinding.fragmentLeftMain.llMore.setOnClickListener(this);
        viewBinding.fragmentLeftMain.llFocus.setOnClickListener(this);
        viewBinding.fragmentLeftMain.llServices.setOnClickListener(this);
        viewBinding.fragmentLeftMain.llList.setOnClickListener(this);
        viewBinding.fragmentLeftMain.llCollection.setOnClickListener(this);
        viewBinding.fragmentLeftMain.llSetting.setOnClickListener(this);




        // Keeps the tab highlight in step with swipes; only positions 0 and 1 exist, so any other
        // position is ignored.
        viewBinding.activityMyTeam.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0://动态
                        selsecIntrest(true);
                        break;
                    case 1://活动
                        selectActivity(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Moves the main content alongside the drawer as it opens and fades the drawer in.
        viewBinding.drawerlayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Takes the layout's first child as the main content view, the one moved aside by
                // the drawer.
                View mContent = viewBinding.drawerlayout.getChildAt(0);
                // slideOffset runs from 0 (closed) to 1 (open), so scale runs from 1 down to 0.
                float scale = 1 - slideOffset;

                // Alpha goes from 0.6 closed to 1.0 open; half open gives 0.6 + 0.4 × 0.5 = 0.8.
                float leftAlpha = 0.6f + 0.4f * (1 - scale);

                ViewHelper.setAlpha(drawerView, leftAlpha);

                // Shifts the content right by drawer width × slideOffset, so a 300px drawer half
                // open moves it 150px.
                ViewHelper.setTranslationX(mContent,
                        drawerView.getMeasuredWidth() * (1 - scale));
                // Pivot is placed one third across the content's width, on its top edge.
                ViewHelper.setPivotX(mContent, mContent.getMeasuredWidth() / 3);
                ViewHelper.setPivotY(mContent,
                        0);
                mContent.invalidate();


            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });


    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_team_main;
    }



    /**
     * Selects the 活动 tab and its indicator (viewIndicator1) while clearing the 动态 pair; passing
     * false does the reverse.
     */
    private void selectActivity(boolean select){
        viewBinding.activityMyTeam.tvIntrest.setSelected(!select);
        viewBinding.activityMyTeam.tvActivity.setSelected(select);

        viewBinding.activityMyTeam.viewIndicator.setSelected(!select);
        viewBinding.activityMyTeam.viewIndicator1.setSelected(select);

    }

    /**
     * Mirror of selectActivity: true selects the 动态 label and viewIndicator and clears the 活动
     * pair.
     */
    private void selsecIntrest(boolean select){
        viewBinding.activityMyTeam.tvIntrest.setSelected(select);
        viewBinding.activityMyTeam.tvActivity.setSelected(!select);

        viewBinding.activityMyTeam.viewIndicator.setSelected(select);
        viewBinding.activityMyTeam.viewIndicator1.setSelected(!select);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes the menu on return, so a screen opened from the drawer comes back to the content
        // and not to an open drawer.
        if (viewBinding.drawerlayout.isDrawerOpen(viewBinding.llLeftMenu))
            viewBinding.drawerlayout.closeDrawers();
    }

    @Override
    public void onClick(View v) {
        // Shared bundle; only the ranking case fills it, and the collection case replaces it with
        // a new one.
        Bundle bundle = new Bundle();
        switch (v.getId()) {

            case R.id.ll_back://返回点击事件
                finish();
                break;
            case R.id.ll_activity://活动
                // Also sets the tab state directly, because ViewPager sends no page-selected
                // callback when the requested page is already current.
                viewBinding.activityMyTeam.viewPager.setCurrentItem(1);
                selectActivity(true);
                break;
            case R.id.ll_intrest://动态
                viewBinding.activityMyTeam.viewPager.setCurrentItem(0);
                selsecIntrest(true);
                break;
            case R.id.tv_creat://创建小组
                startActivity(CreateTeamActivity.class, null);
                break;

            case R.id.iv_tools://侧边菜单


                // The tools button toggles the left menu: it closes it if it is open and opens it
                // otherwise.
                if (viewBinding.drawerlayout.isDrawerOpen(viewBinding.llLeftMenu))
                    viewBinding.drawerlayout.closeDrawers();
                else
                    viewBinding.drawerlayout.openDrawer(viewBinding.llLeftMenu);


                break;
            //关注
            case R.id.ll_focus:
                startActivity(MyFocusActivity.class, null);
                break;
            //服务
            case R.id.ll_services:
                stepIntoKeFu();
                break;
            //排行榜
            case R.id.ll_list:
                // Ranking needs a logged-in user; the web page URL is the API base plus
                // "share/ranking/" plus the user id, opened with type 0. A logged-out user is sent
                // to login instead.
                if (setting.isLoginStatu()) {
                    String app_rank_url = ApiManager.getBaseUrl() + "share/" + "ranking/" + setting.getUserId();
                    bundle.putInt("type", 0);
                    bundle.putString("url", app_rank_url);
                    startActivity(WebViewNotitleActivity.class, bundle);
                } else {
                    startActivity(LoginActivity.class, null);
                }
                break;
            //收藏
            case R.id.ll_collection:
                //我的收藏
                bundle = new Bundle();
                // tag 1 is the flag passed to MyCollectionActivity for the collection opened from
                // this menu.
                bundle.putInt("tag", 1);
                startActivity(MyCollectionActivity.class, bundle);
                break;
            //设置
            case R.id.ll_setting:

                Bundle bundle_fromMine = new Bundle();
                bundle_fromMine.putInt("fromMine", 1);
                startActivity(SettingActivity.class, null);

                break;
        }

    }
}
