/*
 * setData copies the URLs, stores the callback and installs a new adapter each time it is called.
 * The adapter builds one ImageView per page on demand, adds it to the pager and asks the callback
 * to load that page's image. The callback later puts the image in place with bindSource. A
 * page-change listener keeps the current index so that each change can report both the new index
 * and the old one. The same callback also receives taps, with the tapped page's position.
 */
package com.ixdavo.infuneye.widget.m5Viewpager;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * An image pager: each page is an ImageView whose image the callback loads and hands back
 * through bindSource; page changes and taps go to the callback.
 */
public class Mu5ViewPager extends ViewPager {
    private final List<String> urls = new ArrayList<>();
    private Mu5Interface callback;
    /**
     * Last selected page. setData resets it to 0 without calling onIndexChange.
     */
    private int index;

    public Mu5ViewPager(Context context) {
        this(context, null);
    }

    public Mu5ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int old = index;
                index = position;
                if (callback != null) {
                    callback.onIndexChange(position, old);
                }
            }
        });
    }

    public void setData(List<String> imageUrls, Mu5Interface mu5Interface) {
        // The pager reads its own copy of the URLs, so later edits to the caller's list do not
        // change the page count; a null list gives zero pages.
        urls.clear();
        if (imageUrls != null) {
            urls.addAll(imageUrls);
        }
        callback = mu5Interface;
        index = 0;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's ImageView is also its key object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.onItemClick(position);
                        }
                    }
                });
                // The view is attached before onLoadImage runs, so the callback gets a view that
                // is already in the pager.
                container.addView(imageView);
                if (callback != null) {
                    callback.onLoadImage(imageView, urls.get(position), position);
                }
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Dropping a page discards its view; when the pager needs that page again,
                // instantiateItem builds a new view and calls onLoadImage again.
                container.removeView((View) object);
            }
        });
    }

    /**
     * Shows the bitmap in whichever ImageView is passed in, normally the one onLoadImage handed
     * out.
     */
    public void bindSource(Bitmap bitmap, int position, ImageView imageView) {
        imageView.setImageBitmap(bitmap);
    }
}
