/*
 * Keeps the list behind a media picker grid: at most one video held at position 0, photos after
 * it, and a trailing "add" placeholder tile while there are fewer than 10 entries. setList
 * replaces the whole list and add appends one item. Both start a CompressPhotoAsyncTask for photos
 * with no compressedFilePath and a CheckQRCodeAsyncTask, then refresh the view. getView binds each
 * tile, and the delete button on a real item calls remove, which restores the placeholder. The
 * placeholder is told apart from real media by a nonzero resourceId, which getView and getSelected
 * both rely on.
 */
package com.ixdavo.infuneye.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dmcbig.mediapicker.entity.Media;
import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.task.CheckQRCodeAsyncTask;
import com.ixdavo.infuneye.task.CompressPhotoAsyncTask;
import com.ixdavo.infuneye.util.PromptUtil;

import java.util.ArrayList;
import java.util.List;

public class MediaAdapter extends BaseAdapter {
    /**
     * Index where a video is always inserted, so a new video can replace an old one by looking at
     * this single slot.
     */
    private final int VIDEO_POSITION = 0;

    private Activity context;
    private List<Media> list = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Shared placeholder tile; the same instance is reused so contains and remove can find it by
     * identity.
     */
    private Media addMedia;
    private final String packageName;

    public MediaAdapter(Activity context) {
        this.context = context;
        packageName = context.getPackageName();
        inflater = LayoutInflater.from(context);
        addMedia = new Media();
        addMedia.resourceId = R.drawable.add_media;
        // The list starts with only the placeholder, so an empty grid still shows the add tile.
        list.add(addMedia);
    }

    public void setList(List<Media> list) {
        // Clearing also drops the placeholder, which is re-added at the end below.
        this.list.clear();
        List<Media> needCompress = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (Media media : list) {
                // mediaType 3 is a video
                if (media.mediaType == 3) {
                    Media oldVideo = null;
                    // After clear the list may be empty, so get(0) is guarded.
                    if (this.list.size() >= 1) {
                        oldVideo = this.list.get(VIDEO_POSITION);
                    }
                    if (oldVideo != null && oldVideo.mediaType == 3) {
                        this.list.remove(oldVideo);
                    }
                    // Inserting at 0 shifts photos already added, e.g. [p1, p2] plus video v gives
                    // [v, p1, p2].
                    this.list.add(VIDEO_POSITION, media);
                } else {
                    this.list.add(media);
                    if (TextUtils.isEmpty(media.compressedFilePath)) {
                        needCompress.add(media);
                    }
                }
            }
        }

        // With 10 or more entries the placeholder is left out, so the user cannot pick more.
        if (this.list.size() < 10) {
            this.list.add(addMedia);
        }
        notifyDataSetChanged();
        if (!needCompress.isEmpty()) {
            new CompressPhotoAsyncTask().execute(needCompress.toArray(new Media[needCompress.size()]));
        }
        if (!this.list.isEmpty()) {
            // The whole list is checked, including the placeholder when present.
            new CheckQRCodeAsyncTask().execute(this.list.toArray(new Media[this.list.size()]));
        }
    }

    public void add(Media media) {
        if (media.mediaType == 3) {
            Media oldVideo = null;
            if (list.size() >= 1) {
                oldVideo = list.get(VIDEO_POSITION);
            }
            if (oldVideo != null && oldVideo.mediaType == 3) {
                list.remove(oldVideo);
                PromptUtil.toast(context, R.string.replace_video);
            }
            list.add(VIDEO_POSITION, media);
        } else {
            // Inserts before the last entry, which is the placeholder while under 10 entries, so
            // new photos stay ahead of the add tile.
            list.add(list.size() - 1, media);
            if (TextUtils.isEmpty(media.compressedFilePath)) {
                new CompressPhotoAsyncTask().execute(media);
            }
        }

        // E.g. 8 photos plus the placeholder is 9 entries; adding a photo makes 10, so the
        // placeholder is dropped and 9 photos remain.
        if (list.size() < 10) {
            if (!list.contains(addMedia)) {
                list.add(addMedia);
            }
        } else {
            list.remove(addMedia);
        }

        notifyDataSetChanged();
        // Only the new item is QR-checked, unlike setList.
        new CheckQRCodeAsyncTask().execute(media);
    }

    /**
     * Once the count drops below 10 the placeholder returns at the end.
     */
    private void remove(Media media) {
        list.remove(media);
        if (list.size() < 10) {
            if (!list.contains(addMedia)) {
                list.add(addMedia);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns real media only; entries with resourceId 0 are picked files, the placeholder has a
     * drawable id.
     */
    public ArrayList<Media> getSelected() {
        ArrayList<Media> result = new ArrayList<>();
        if (!list.isEmpty()) {
            for (Media media : list) {
                if (media.resourceId == 0) {
                    result.add(media);
                }
            }
        }
        return result;
    }

    /**
     * Counts mediaType 1 only, so the video and the placeholder are not counted.
     */
    public int getPhotoCount() {
        int count = 0;
        if (!list.isEmpty()) {
            for (Media media : list) {
                // mediaType 1 is a photo
                if (media.mediaType == 1) {
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever items shift.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled rows reuse the ViewHolder stored in the view tag, skipping inflation and
        // findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_media, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Media media = list.get(position);
        if (media.resourceId != 0) {
            // The placeholder drawable is loaded through an android.resource URI built from the
            // package name and resource id; delete and video badges are hidden.
            Glide.with(context).load("android.resource://" + packageName + "/" + media.resourceId).into(holder.img);
            holder.delete.setVisibility(View.GONE);
            holder.video.setVisibility(View.GONE);
        } else {
            // Real media are loaded from their local file path.
            Glide.with(context).load(Uri.parse("file://" + media.path))
                    .into(holder.img);

            // A fresh listener on each bind ensures a recycled view deletes the media it now
            // shows, not an earlier one.
            holder.delete.setOnClickListener(new OnClickDeleteMediaListener(media));
            holder.delete.setVisibility(View.VISIBLE);
            holder.video.setVisibility(media.mediaType == 3 ? View.VISIBLE : View.GONE);
        }

        return convertView;
    }

    /**
     * Captures the Media bound at getView time and removes exactly that entry on click.
     */
    private class OnClickDeleteMediaListener implements View.OnClickListener {
        private Media media;

        OnClickDeleteMediaListener(Media media) {
            this.media = media;
        }

        @Override
        public void onClick(View v) {
            remove(media);
        }
    }

    private static class ViewHolder {
        ImageView img;
        View delete;
        View video;

        ViewHolder(View view) {
            this.img = (ImageView) view.findViewById(R.id.img);
            this.delete = view.findViewById(R.id.img_delete);
            this.video = view.findViewById(R.id.img_video);
        }
    }
}
