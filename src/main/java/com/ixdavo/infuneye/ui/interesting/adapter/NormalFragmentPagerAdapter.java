package com.ixdavo.infuneye.ui.interesting.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * FragmentPagerAdapter over parallel lists of fragments and titles. The page count follows the
 * title list, so the fragment list needs at least as many entries.
 */
public class NormalFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragment;
    private List<String> mTitle;
    public NormalFragmentPagerAdapter(FragmentManager fm, List<Fragment> list,List<String> title) {
        super(fm);

        this.mFragment=list;
        this.mTitle=title;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragment.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from the titles, not from the fragments.
        return mTitle.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle.get(position);
    }

}
