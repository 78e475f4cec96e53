/*
 * RecyclerView adapter that shows an array of image URLs in one of two ways. An array of exactly
 * one image gets a single large view, scaled to keep its aspect ratio within maxSigleWidth. Larger
 * arrays get square thumbnails whose side is the width passed to the constructor. Because the view
 * type and the layout both depend on the array length, every item in one array uses the same
 * holder kind. Taps on either kind report the clicked view's id and its layout position.
 */
package com.ixdavo.infuneye.ui.interesting.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.entity.ImageSizeData;
import com.ixdavo.infuneye.util.ImageLoader;
import com.ixdavo.infuneye.util.ImageUtils;
import com.ixdavo.infuneye.util.SysInfo;

/**
 * 圈子多图adapter
 */

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String[] images;
    private OnItemClickListener mOnItemClickListener;
    private int width;
    /**
     * Cap in pixels for the longer side of a single image: screen width less 126dp. It is read
     * once, when the adapter is built.
     */
    private int maxSigleWidth = SysInfo.getInstance().getWidth() - SysInfo.dip2px(126.0F);

    /**
     * width is the side length in pixels of each square thumbnail; it is used only for multi-image
     * arrays.
     */
    public ImageAdapter(String[] images, int width) {
        this.images = images;
        this.width = width;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * 更新数据
     *
     * @param images
     */
    public void updateData(String[] images) {
        this.images = images;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onClick(int id, int pos);
    }


    @Override
    public int getItemCount() {
        // images must be non-null; an empty array yields no items.
        return images.length;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the array length, so every position gets 1 when there is one
        // image and 0 otherwise.
        return images.length == 1 ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout follows the array length, as the view type does, so updateData with a
        // different count gets new view holders.
        if (images.length == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_signle_img, parent, false);
            return new SignleViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mutiple_img, parent, false);
            return new MutipleViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof SignleViewHolder) //单图
        {
            int height = 0;
            // This local shadows the thumbnail width field inside the single-image branch.
            int width = 0;
            String pic = images[position];
            // When no size can be read from the link, the block below is skipped, the view keeps
            // its previous layout size, and only the ImageLoader call runs.
            ImageSizeData imageSizeData = ImageUtils.extractImageSizeFromLink(pic);
            RequestOptions requestOptions = new RequestOptions()
                    .error(R.mipmap.loading)
                    .placeholder(R.mipmap.loading);
            if (imageSizeData != null) {
                // A portrait image is capped by its height. A square image fails this test and is
                // handled by the width branch.
                if (imageSizeData.getHeight() > imageSizeData.getWidth()) {
                    if (imageSizeData.getHeight() > maxSigleWidth) {
                        // Example with maxSigleWidth 600 and a 400x1200 image: width becomes
                        // 400*600/1200 = 200 and height becomes 600. Integer division truncates
                        // the result.
                        width = imageSizeData.getWidth() * maxSigleWidth / imageSizeData.getHeight();
                        height = maxSigleWidth;

                    } else {
                        // Fits already; shown at its own size, for example 300x600 stays 300x600.
                        width = imageSizeData.getWidth();
                        height = imageSizeData.getHeight();
                    }
                } else {
                    if (imageSizeData.getWidth() > maxSigleWidth) {
                        width = maxSigleWidth;

                        // Example with maxSigleWidth 600 and a 1200x800 image: width becomes 600
                        // and height becomes 800*600/1200 = 400.
                        height = imageSizeData.getHeight() * maxSigleWidth / imageSizeData.getWidth();
                    } else {
                        // Fits already; shown at its own size, for example 600x400 stays 600x400.
                        width = imageSizeData.getWidth();
                        height = imageSizeData.getHeight();
                    }
                }
                // Glide decodes at the computed size. The link is then rebuilt by
                // createAliOssImageHandle, which receives height before width, and the result
                // replaces pic for both loads below.
                requestOptions = requestOptions.override(width, height);
                pic = ImageUtils.createAliOssImageHandle(pic, height, width);
                SignleViewHolder signleViewHolder = (SignleViewHolder) holder;
                // The cast requires iv_pic_big to sit in a LinearLayout; other params types would
                // throw ClassCastException.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) signleViewHolder.iv_pic_big.getLayoutParams();
                layoutParams.height = height;
                layoutParams.width = width;
                signleViewHolder.iv_pic_big.setLayoutParams(layoutParams);
                Glide.with(holder.itemView.getContext())
                        .load(pic)
                        .apply(requestOptions)
                        .into(signleViewHolder.iv_pic_big);
            }
            // This runs whether or not a size was read, so when one was, both Glide and
            // ImageLoader load into the same view.
            ImageLoader.getInstance().displayUrl(pic, ((SignleViewHolder) holder).iv_pic_big);


            ((SignleViewHolder) holder).iv_pic_big.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onClick(v.getId(), holder.getLayoutPosition());
                }
            });
        } else//多图
        {

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((MutipleViewHolder) holder).iv_pic_small.getLayoutParams();
            // Both sides take the width field, giving a square thumbnail, for example 200x200 when
            // width is 200.
            layoutParams.height = width;
            layoutParams.width = width;
            ((MutipleViewHolder) holder).iv_pic_small.setLayoutParams(layoutParams);
            ImageLoader.getInstance().displayUrl(images[position], ((MutipleViewHolder) holder).iv_pic_small);
            ((MutipleViewHolder) holder).iv_pic_small.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onClick(v.getId(), holder.getLayoutPosition());
                }
            });
        }
    }

    public class SignleViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_pic_big;

        private SignleViewHolder(View itemView) {
            super(itemView);
            iv_pic_big = (ImageView) itemView.findViewById(R.id.iv_pic_big);
        }
    }

    public class MutipleViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_pic_small;

        private MutipleViewHolder(View itemView) {
            super(itemView);
            iv_pic_small = (ImageView) itemView.findViewById(R.id.iv_pic_small);
        }
    }
}
