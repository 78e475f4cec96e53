package com.ixdavo.infuneye.widget.m5Viewpager;

import android.widget.ImageView;

/**
 * Callbacks of Mu5ViewPager: page changes, taps, and the loading of each page's image.
 */
public interface Mu5Interface {
    /**
     * Gets the newly selected page and the one selected before it.
     */
    void onIndexChange(int index, int oldIndex);

    void onItemClick(int position);

    void onLoadImage(ImageView imageView, String url, int position);
}
