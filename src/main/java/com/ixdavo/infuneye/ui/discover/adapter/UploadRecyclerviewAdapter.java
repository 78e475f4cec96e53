/*
 * Shows square thumbnails of local files picked for upload, followed by an add slot, using the
 * same item layout and click interface shape as EditUploadRecyclerviewAdapter. onBindViewHolder
 * treats a row with a non-empty file path as a file, drawn as a video frame or a Glide-loaded
 * image, and any other row as the add button. Taps go to one OnItemClickListener with the holder's
 * layout position. The caller changes the shared list and then calls setUploadFileDisplayBeans or
 * notifyRemove. The listener is read when rows are bound.
 */
package com.ixdavo.infuneye.ui.discover.adapter;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.ui.discover.data.UploadFileDisplayBean;
import com.ixdavo.infuneye.util.ImageLoader;

import java.io.File;
import java.util.List;

public class UploadRecyclerviewAdapter extends RecyclerView.Adapter<UploadRecyclerviewAdapter.UploadRecyclerviewViewHolder> {
    private List<UploadFileDisplayBean> uploadFileDisplayBeans;
    private OnItemClickListener onItemClickListener;
    /**
     * Pixel size applied to both the width and the height of each thumbnail, giving square cells.
     */
    private int itemHeight;

    public UploadRecyclerviewAdapter(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    @Override
    public UploadRecyclerviewAdapter.UploadRecyclerviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_uploadrecyclerview, parent, false);
        final UploadRecyclerviewViewHolder holder = new UploadRecyclerviewViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final UploadRecyclerviewAdapter.UploadRecyclerviewViewHolder holder, int position) {
        // The cast relies on file_image sitting inside a FrameLayout in item_uploadrecyclerview;
        // any other parent throws ClassCastException here.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.file_image.getLayoutParams();
        layoutParams.height = itemHeight;
        layoutParams.width = itemHeight;
        holder.file_image.setLayoutParams(layoutParams);
        UploadFileDisplayBean uploadFileDisplayBean = uploadFileDisplayBeans.get(position);
        // A null or empty path marks the add slot; for example, a list of two picked files plus
        // one bean with path "" shows two thumbnails and one add button.
        if (uploadFileDisplayBean.getFilePath() != null && !uploadFileDisplayBean.getFilePath().equals("")) {
            holder.layout_del.setVisibility(View.VISIBLE);
            if (onItemClickListener != null) {
                holder.file_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read when the tap happens, so rows shifted by
                        // notifyRemove report their new index.
                        onItemClickListener.onItemClick(holder.getLayoutPosition(), view);

                    }
                });
                holder.layout_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onItemDelClick(holder.getLayoutPosition());

                    }
                });
            }
            // Videos get the marker plus a decoded frame; stills hide the marker, since a recycled
            // holder may have shown it before.
            if (uploadFileDisplayBean.isVideo()) {
                holder.video_icon.setVisibility(View.VISIBLE);
                // This runs synchronously on the main thread for every bind, and the retriever is
                // released once the frame has been taken.
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                try {
                    mmr.setDataSource(uploadFileDisplayBean.getFilePath());//第一步：拿到媒体信息
                    Bitmap frameAtTime = mmr.getFrameAtTime();//第二步：拿到视频帧
                    // If getFrameAtTime returns null because no frame could be decoded, the image
                    // is simply cleared.
                    holder.file_image.setImageBitmap(frameAtTime);
                } finally {
                    try {
                        // Swallowing a failure here keeps an exception thrown earlier from
                        // setDataSource or getFrameAtTime from being hidden by one from release.
                        mmr.release();
                    } catch (Exception ignored) {
                    }
                }
            } else {
                holder.video_icon.setVisibility(View.GONE);
                // Glide decodes the local file without blocking the bind.
                Glide.with(holder.itemView.getContext()).load(new File(uploadFileDisplayBean.getFilePath())).into(holder.file_image);
            }
        } else {
            holder.video_icon.setVisibility(View.GONE);
            holder.layout_del.setVisibility(View.GONE);
            ImageLoader.getInstance().displayRes(R.mipmap.btn_add, holder.file_image);
            if (onItemClickListener != null) {
                holder.file_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The add slot passes no position; where to insert a new file is up to the
                        // caller.
                        onItemClickListener.onItemAddClick();

                    }
                });
            }
        }
    }


    @Override
    public int getItemCount() {
        // Zero until a list is set, so bind never reads from a null list.
        return null == uploadFileDisplayBeans ? 0 : uploadFileDisplayBeans.size();
    }

    /**
     * Holds the caller's list itself rather than a copy and redraws every row.
     */
    public void setUploadFileDisplayBeans(List<UploadFileDisplayBean> uploadFileDisplayBeans) {
        this.uploadFileDisplayBeans = uploadFileDisplayBeans;
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Sends only the removal notice; the matching entry must already be gone from the same list,
     * or the count and the notice disagree.
     */
    public void notifyRemove(int positiion) {
        this.notifyItemRemoved(positiion);
    }

    class UploadRecyclerviewViewHolder extends RecyclerView.ViewHolder {
        private ImageView file_image;
        private ImageView video_icon;
        private LinearLayout layout_del;


        private UploadRecyclerviewViewHolder(View view) {
            super(view);
            file_image = view.findViewById(R.id.file_image);
            video_icon = view.findViewById(R.id.video_icon);
            layout_del = view.findViewById(R.id.layout_del);
        }
    }

    /**
     * onItemClick and onItemDelClick report a file row's layout position; onItemAddClick is sent
     * only by the placeholder row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);

        void onItemAddClick();

        void onItemDelClick(int position);
    }
}
