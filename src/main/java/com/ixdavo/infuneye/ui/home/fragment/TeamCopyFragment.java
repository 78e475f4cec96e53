/*
 * Builds a team screen with two swipeable pages, one of hot teams and one of the user's own teams,
 * under a tab bar, plus a side drawer menu. The binding is inflated in getContentView, and
 * initView and initListener then reach the pager, tabs and drawer through it, so both need that
 * binding to exist first. Clicks on the drawer entries and on the top bar all go to onClick, which
 * either toggles the drawer or starts another activity. The selected page sets the search hint
 * text, and its index is passed on to the search screen.
 */
package com.ixdavo.infuneye.ui.home.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.base.BaseDatabindFragment;
import com.ixdavo.infuneye.databinding.FragmentTeamMainBinding;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.ui.activities.fragment.HotTeamFrag;
import com.ixdavo.infuneye.ui.activities.fragment.MyTeamTotalFrag;
import com.ixdavo.infuneye.ui.home.activity.TeamSearchResultActivity;
import com.ixdavo.infuneye.ui.home.adapter.TopAdapter;
import com.ixdavo.infuneye.ui.me.activity.MyCollectionActivity;
import com.ixdavo.infuneye.ui.me.activity.MyFocusActivity;
import com.ixdavo.infuneye.ui.me.activity.SettingActivity;
import com.ixdavo.infuneye.ui.me.activity.WebViewNotitleActivity;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public class TeamCopyFragment extends BaseDatabindFragment{
    /**
     * Holds the only reference to the inflated views; it stays null until getContentView runs.
     */
    private FragmentTeamMainBinding mainBinding;
    private FragmentPagerAdapter mAdapter;

    @NonNull
    @Override
    protected View getContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         // Passing false for attachToRoot leaves attaching the returned root to the fragment
         // framework.
         mainBinding= DataBindingUtil.inflate(inflater, R.layout.fragment_team_main,container,false);
        return mainBinding.getRoot();
    }

    @Override
    public void initView() {
        // The fragment list and the title list are matched by index, so page 0 must stay the
        // hot-teams page to agree with the hint logic in onPageSelected.
        List<Fragment>topFragments=new ArrayList<>();
        topFragments.add(HotTeamFrag.getInstance());
        topFragments.add(MyTeamTotalFrag.getInstance());
        List<String>topTitles=new ArrayList<>();
        topTitles.add("热门小队");
        topTitles.add("我的小队");
        mAdapter=new TopAdapter(getChildFragmentManager(),topFragments,topTitles);
        mainBinding.topTeamFragment.topViewPager.setAdapter(mAdapter);
        // Links the tab strip to the pager so that swiping and tapping tabs stay in step.
        mainBinding.topTeamFragment.topTabLayout.setupWithViewPager(mainBinding.topTeamFragment.topViewPager);
    }

    @Override
    protected void initListener() {
        // Every view registered here sends its click to this fragment's onClick, which dispatches
        // on the view id.
        mainBinding.fragmentLeftMain.llBack.setOnClickListener(this);
        mainBinding.topTeamFragment.ivTools.setOnClickListener(this);
        mainBinding.fragmentLeftMain.llMore.setOnClickListener(this);
        mainBinding.fragmentLeftMain.llFocus.setOnClickListener(this);
        mainBinding.fragmentLeftMain.llServices.setOnClickListener(this);
        mainBinding.fragmentLeftMain.llList.setOnClickListener(this);
        mainBinding.fragmentLeftMain.llCollection.setOnClickListener(this);
        mainBinding.fragmentLeftMain.llSetting.setOnClickListener(this);
        mainBinding.topTeamFragment.llSearch.setOnClickListener(this);
        mainBinding.drawerlayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // The first child of the drawer layout is the main content that gets pushed aside.
                View mContent = mainBinding.drawerlayout.getChildAt(0);
                // Because scale is 1 minus slideOffset, each (1 - scale) below is just
                // slideOffset, which runs from 0 when closed to 1 when fully open.
                float scale =(1-slideOffset);

                // Alpha goes from 0.6 when the drawer is closed to 1.0 when it is open, so at half
                // open it is 0.8.
                ViewHelper.setAlpha(drawerView, 0.6f + 0.4f * (1 - scale));
                // Moves the content right by the visible part of the drawer: a 300px drawer at
                // half open shifts it 150px.
                ViewHelper.setTranslationX(mContent,
                        drawerView.getMeasuredWidth() * (1 - scale));
                ViewHelper.setPivotX(mContent, mContent.getMeasuredWidth() / 3);
                ViewHelper.setPivotY(mContent, 0);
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
        mainBinding.topTeamFragment.topViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the hot-teams tab, and any other index is treated as the user's own
                // teams.
                if(position==0){
                    mainBinding.topTeamFragment.tvSearch.setText("搜索你感兴趣的小队");
                }else {
                    mainBinding.topTeamFragment.tvSearch.setText("搜索我的小队");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes the drawer on return, so it does not stay open after an activity was started from
        // it.
        if(mainBinding.drawerlayout.isDrawerOpen(mainBinding.llLeftMenu)){
            mainBinding.drawerlayout.closeDrawers();
        }
    }

    @Override
    public void onClick(View v) {
        // Stays null for the entries that need no extras, and is built only in the branches that
        // pass values.
        Bundle bundle = null;
        switch (v.getId()) {
            // The tools icon works as a toggle: it closes the drawer if it is open and opens the
            // left menu if not.
            case R.id.iv_tools:
                if(mainBinding.drawerlayout.isDrawerOpen(mainBinding.llLeftMenu)){
                    mainBinding.drawerlayout.closeDrawers();
                }else {
                    mainBinding.drawerlayout.openDrawer(mainBinding.llLeftMenu);
                }
                break;
            case R.id.ll_focus:
                //我的关注列表
                startActivity(MyFocusActivity.class, null);
                break;
            case R.id.ll_services:
                //联系客服
                stepIntoKeFu();
                break;
            case R.id.ll_list:
                //成员排行榜
                if (setting.isLoginStatu()) {
                    String userId = setting.getUserId();
                    // The ranking page URL is built from the API base URL and the logged-in user's
                    // id, so it is built only inside the login check.
                    String shareUrl = ApiManager.getBaseUrl() + "share/ranking/" + userId;
                    bundle = new Bundle();
                    //得到分享域名的url的type为0
                    bundle.putInt("type", 0);
                    bundle.putString("url", shareUrl);
                    startActivity(WebViewNotitleActivity.class, bundle);
                } else {
                    startActivity(LoginActivity.class, null);
                }
                break;
            case R.id.ll_collection:
                //我的收藏
                bundle = new Bundle();
                bundle.putInt("tag", 1);
                startActivity(MyCollectionActivity.class, bundle);
                break;
            case R.id.ll_setting:
                //设置
                startActivity(SettingActivity.class, null);
                break;
            case R.id.ll_search:
                bundle=new Bundle();
                // Passes the current page index (0 or 1) so the search screen knows which team
                // list to search.
                bundle.putInt("pos",mainBinding.topTeamFragment.topViewPager.getCurrentItem());
                startActivity(TeamSearchResultActivity.class,bundle);
                break;


        }
    }
}
