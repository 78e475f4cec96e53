/*
 * Shows a grid of square thumbnails for editing an upload, mixing entries already stored remotely
 * with newly picked local files and an "add" slot. For each row, onBindViewHolder picks one of
 * three cases: an old entry loaded from its URL, a local file with a non-empty path (a video frame
 * or a Glide image), or no file, which is drawn as the add button. Taps are passed to one
 * OnItemClickListener together with the holder's current layout position. The caller owns the list
 * and changes it, then calls setUploadFileDisplayBeans or notifyRemove. The listener is read at
 * bind time, so set it before rows are bound.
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
import com.ixdavo.infuneye.ui.discover.data.EditUploadFileDisplayBean;
import com.ixdavo.infuneye.ui.discover.data.UploadFileDisplayBean;
import com.ixdavo.infuneye.util.ImageLoader;

import java.io.File;
import java.util.List;

public class EditUploadRecyclerviewAdapter extends RecyclerView.Adapter<EditUploadRecyclerviewAdapter.EditUploadRecyclerviewViewHolder> {
    private List<EditUploadFileDisplayBean> editUploadFileDisplayBeans;
    private OnItemClickListener onItemClickListener;

    /**
     * Side length in pixels used for both the width and the height of every thumbnail, so each
     * cell is square.
     */
    private int itemHeight;

    public EditUploadRecyclerviewAdapter(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    @Override
    public EditUploadRecyclerviewAdapter.EditUploadRecyclerviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_uploadrecyclerview, parent, false);
        final EditUploadRecyclerviewViewHolder holder = new EditUploadRecyclerviewViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final EditUploadRecyclerviewAdapter.EditUploadRecyclerviewViewHolder holder, int position) {
        // The cast needs file_image's parent in item_uploadrecyclerview to be a FrameLayout, or
        // binding throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.file_image.getLayoutParams();
        layoutParams.height = itemHeight;
        layoutParams.width = itemHeight;
        holder.file_image.setLayoutParams(layoutParams);
        EditUploadFileDisplayBean editFileDisplayBean = editUploadFileDisplayBeans.get(position);
        // An old entry always shows its delete badge, even when no listener is set, and shows the
        // video marker only if isOldIsVideo is true.
        if (editFileDisplayBean.isOld()) {//如果是旧数据
            if (onItemClickListener != null) {
                holder.file_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getLayoutPosition is read when the tap happens rather than using the
                        // bound position, so after notifyRemove the index still matches the list
                        // the caller changed.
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
            holder.layout_del.setVisibility(View.VISIBLE);
            holder.video_icon.setVisibility(editFileDisplayBean.isOldIsVideo()?View.VISIBLE:View.GONE);
            ImageLoader.getInstance().displayUrl(editFileDisplayBean.getOldImageOssUrl(), holder.file_image);
        } else {
           final UploadFileDisplayBean uploadFileDisplayBean = editFileDisplayBean.getUploadFileDisplayBean();
            // A missing bean, a null path or an empty path all fall through to the add-slot
            // branch; for example, a bean whose path is "" is drawn as the add button.
            if (uploadFileDisplayBean != null && uploadFileDisplayBean.getFilePath() != null && !uploadFileDisplayBean.getFilePath().equals("")) {
                holder.layout_del.setVisibility(View.VISIBLE);
                if (onItemClickListener != null) {
                    holder.file_image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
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
                if (uploadFileDisplayBean.isVideo()) {
                    holder.video_icon.setVisibility(View.VISIBLE);
                    // The video thumbnail is one frame decoded from the local file; if none can be
                    // decoded, getFrameAtTime returns null and the image is cleared.
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    try {
                        mmr.setDataSource(uploadFileDisplayBean.getFilePath());//第一步：拿到媒体信息
                        Bitmap frameAtTime = mmr.getFrameAtTime();//第二步：拿到视频帧
                        holder.file_image.setImageBitmap(frameAtTime);
                    } finally {
                        // The finally block still releases the retriever when setDataSource or
                        // getFrameAtTime throws, though that exception itself still propagates; a
                        // failure inside release is swallowed so it cannot hide it.
                        try {
                            mmr.release();
                        } catch (Exception ignored) {
                        }
                    }
                } else {
                    holder.video_icon.setVisibility(View.GONE);
                    // Glide loads local still images without blocking the bind.
                    Glide.with(holder.itemView.getContext()).load(new File(uploadFileDisplayBean.getFilePath())).into(holder.file_image);
                }
            } else {
                // Both markers are hidden here because a recycled holder may still show them from
                // an earlier file row.
                holder.video_icon.setVisibility(View.GONE);
                holder.layout_del.setVisibility(View.GONE);
                ImageLoader.getInstance().displayRes(R.mipmap.btn_add, holder.file_image);
                if (onItemClickListener != null) {
                    holder.file_image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The add slot reports no position; the caller decides where the new
                            // file goes in its list.
                            onItemClickListener.onItemAddClick();

                        }
                    });
                }
            }
        }

    }


    @Override
    public int getItemCount() {
        // Returns zero until a list is given, so onBindViewHolder never indexes a null list.
        return null == editUploadFileDisplayBeans ? 0 : editUploadFileDisplayBeans.size();
    }

    /**
     * The list is kept by reference and the whole grid is redrawn, so later changes the caller
     * makes to it show up on the next bind.
     */
    public void setUploadFileDisplayBeans(List<EditUploadFileDisplayBean> uploadFileDisplayBeans) {
        this.editUploadFileDisplayBeans = uploadFileDisplayBeans;
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only sends the removal notice; the caller must already have removed that entry from the same
     * list, or the item count and the notice disagree.
     */
    public void notifyRemove(int positiion) {
        this.notifyItemRemoved(positiion);
    }

    /**
     * Finds the thumbnail, video marker and delete badge once per inflated row.
     */
    class EditUploadRecyclerviewViewHolder extends RecyclerView.ViewHolder {
        private ImageView file_image;
        private ImageView video_icon;
        private LinearLayout layout_del;


        private EditUploadRecyclerviewViewHolder(View view) {
            super(view);
            file_image = view.findViewById(R.id.file_image);
            video_icon = view.findViewById(R.id.video_icon);
            layout_del = view.findViewById(R.id.layout_del);
        }
    }

    /**
     * onItemClick and onItemDelClick fire for file rows with the tapped row's layout position;
     * onItemAddClick fires only for the placeholder.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);

        void onItemAddClick();

        void onItemDelClick(int position);
    }
}
