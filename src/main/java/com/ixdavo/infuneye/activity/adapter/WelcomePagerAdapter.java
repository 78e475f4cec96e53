/*
 * Supplies the pages of a welcome ViewPager from a list of image resource ids, inflating one
 * layout per page and showing that page's image. Each inflated page is kept in a cache keyed by
 * position, so when the pager asks for a page again the same view is reattached instead of
 * inflated again. Only the last page's image gets the caller's click listener. destroyItem only
 * detaches a view from the container, and the cached instance comes back on the next
 * instantiateItem.
 */
package com.ixdavo.infuneye.activity.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.ui.interesting.adapter.MyImageAdapter;

import java.util.List;

public class WelcomePagerAdapter extends PagerAdapter {
   public static final String TAG = MyImageAdapter.class.getSimpleName();
   /**
    * 轮播图资源列表
    */
   private List<Integer> imageResources;

   /**
    * Page views keyed by position, sized to the list length at construction; entries are never
    * removed, so views live as long as the adapter.
    */
   private SparseArray<View> cacheView;

   private Activity context;
   private ViewGroup containerTemp;
   private View.OnClickListener onClickListener;

   public WelcomePagerAdapter(List<Integer> imageResource, Activity context, View.OnClickListener onClickListener) {
      this.imageResources = imageResource;
      this.context = context;
      // Reads imageResources.size() directly, so a null list throws here even though getCount
      // treats null as zero pages.
      cacheView = new SparseArray<>(imageResources.size());
      this.onClickListener = onClickListener;
   }

   @NonNull
   @Override
   public Object instantiateItem(@NonNull ViewGroup container, int position) {
      if (this.containerTemp == null) {
         this.containerTemp = container;
      }
      // A cached view is reused as is, so its image and listener are the ones set when it was
      // first inflated.
      View view = cacheView.get(position);
      if (view == null) {
         view = LayoutInflater.from(context).inflate(R.layout.layout_welcome, container, false);
         view.setTag(position);
         ImageView image = (ImageView) view.findViewById(R.id.image);
         image.setImageResource(imageResources.get(position));
         // only the last page reacts to clicks
         if (position == imageResources.size() - 1) {
            image.setOnClickListener(onClickListener);
         }
         cacheView.put(position, view);
      }
      // The cached view can be added again only because destroyItem removed it from the container
      // first; adding a view that still has a parent throws IllegalStateException.
      container.addView(view);
      return view;
   }



   @Override
   public int getCount() {
      return imageResources != null ? imageResources.size() : 0;
   }


   @Override
   public boolean isViewFromObject(View view, Object object) {
      return view == object;
   }

   @Override
   public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
   }

   @Override
   public int getItemPosition(Object object) {
      // POSITION_NONE makes notifyDataSetChanged destroy and re-instantiate every page, and the
      // cache then returns the same views.
      return POSITION_NONE;
   }

}
