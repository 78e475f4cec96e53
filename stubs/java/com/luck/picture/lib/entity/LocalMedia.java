/*
 * Stand-in for PictureSelector (com.luck.picture.lib), which no registry serves for the support
 * library:
 * a picked or shot file.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private final String pictureType;

    public LocalMedia(String path, String pictureType) {
        this.path = path;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public String getPictureType() {
        return pictureType;
    }

    /**
     * Never compressed or cropped; paths stay original.
     */
    public boolean isCompressed() {
        return false;
    }

    public String getCompressPath() {
        return path;
    }

    public String getCutPath() {
        return path;
    }
}
