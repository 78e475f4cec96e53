package com.ixdavo.infuneye.ui.interesting.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.ixdavo.infuneye.R;

import java.util.List;

/**
 * 查看大图
 */
public class MyImageAdapter extends PagerAdapter {
    /**
     * PagerAdapter for a full-screen image viewer. Each page is a PhotoView loaded by Glide from
     * its URL, and tapping the image finishes the hosting Activity. Page views are cached by
     * position and reused whenever the pager asks for that position again.
     */
    private List<String> imageUrls;
    private ViewGroup containerTemp;
    private Activity context;
    private SparseArray<View> cacheView;
    private boolean isLocalImage;
    public static final String TAG = "MyImageAdapter";

    public MyImageAdapter(List<String> urls, Activity context, boolean isLocalImage) {
        this.imageUrls = urls;
        this.context = context;
        this.isLocalImage = isLocalImage;
        // urls must be non-null here, even though getCount tolerates null.
        cacheView = new SparseArray<>(urls.size());
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (containerTemp == null) {
            containerTemp = container;
        }
        // destroyItem removes a page from the container but leaves it in the cache. The cached
        // view must be detached before it is added again, since a view with a parent cannot be
        // added twice.
        View view = cacheView.get(position);
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.vp_item_image, container, false);
            view.setTag(position);
            final PhotoView photoView = (PhotoView) view.findViewById(R.id.image);




            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.finish();
                }
            });


            Glide.with(context)
                    .asBitmap()
                    .load(imageUrls.get(position))
                    .into(photoView);
            // Every view the pager creates is kept, so memory grows with the number of pages
            // visited.
            cacheView.put(position, view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return imageUrls != null ? imageUrls.size() : 0;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page, and the rebuild still
        // reuses the cached views.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the view itself, as returned by instantiateItem.
        return view == object;
    }

}
