/*
 * Holds an image's width, height and resized-picture address with plain accessors. Being
 * Serializable, an instance can be put into an Intent extra or Bundle as a whole.
 */
package com.ixdavo.infuneye.entity;

import java.io.Serializable;

/**
 * An image's size and the address of its resized copy.
 */
public class ImageSizeData implements Serializable {
    private int width;
    private int height;
    private String resizePic;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getResizePic() {
        return resizePic;
    }

    public void setResizePic(String resizePic) {
        this.resizePic = resizePic;
    }
}
