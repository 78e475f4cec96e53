package com.ixdavo.infuneye.ui.discover.data;

import android.graphics.Bitmap;

/**
 * A picked or shot photo or video in the upload grid; an empty path is the "add" tile.
 */
public class UploadFileDisplayBean {
    /**
     * Empty for the "add" tile.
     */
    private String filePath;
    private boolean isVideo;
    /**
     * A preview the caller sets. Nothing here derives it from filePath.
     */
    private Bitmap bitmap;

    public UploadFileDisplayBean() {
    }

    public UploadFileDisplayBean(String filePath, boolean isVideo) {
        this.filePath = filePath;
        this.isVideo = isVideo;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
