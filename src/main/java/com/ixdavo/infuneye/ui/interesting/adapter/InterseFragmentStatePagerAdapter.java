package com.ixdavo.infuneye.ui.interesting.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * FragmentStatePagerAdapter over a given fragment list with matching titles. Each fragment the
 * pager instantiates is also recorded by its position, so getCurrentFragment can return that live
 * instance.
 */
public class InterseFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragmentList;
    private List<String> mTitle;

    /**
     * Entries are added or overwritten on each instantiateItem; nothing here removes them.
     */
    private Map<Integer, Fragment> map = new HashMap<>();

    public InterseFragmentStatePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> title) {
        super(fm);
        this.fragmentList = fragments;
        this.mTitle = title;

    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list counts as zero pages.
        return fragmentList == null ? 0 : fragmentList.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 得到缓存的fragment
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // 按position保存每个Fragment
        map.put(position, fragment);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // mTitle must have an entry for every fragment position, or this throws.
        return mTitle.get(position);
    }

    /**
     * Returns null for positions the pager has not yet instantiated.
     */
    public Fragment getCurrentFragment(int position) {
        // 根据position获取fragment
        return map.get(position);
    }

}
