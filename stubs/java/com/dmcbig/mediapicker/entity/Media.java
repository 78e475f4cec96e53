/*
 * Stand-in for the dmcbig media picker's entry (com.dmcbig.mediapicker.entity), as the app's
 * customised copy of that picker had it: one picked photo or video, the add tile's resource, the
 * compressed copy to upload and whether a QR code was found in it.
 */
package com.dmcbig.mediapicker.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class Media implements Parcelable {
    public String path;
    public String name;
    public long time;
    public int mediaType;
    public long size;
    public int id;
    public String parentDir;
    public int resourceId;
    public String compressedFilePath;
    public boolean containsQRCode;

    public Media() {
    }

    public Media(String path, String name, long time, int mediaType, long size, int id, String parentDir) {
        this.path = path;
        this.name = name;
        this.time = time;
        this.mediaType = mediaType;
        this.size = size;
        this.id = id;
        this.parentDir = parentDir;
    }

    protected Media(Parcel in) {
        this(in.readString(), in.readString(), in.readLong(), in.readInt(), in.readLong(), in.readInt(), in.readString());
        resourceId = in.readInt();
        compressedFilePath = in.readString();
        containsQRCode = in.readByte() != 0;
    }

    /** The compressed copy when there is one, else the file itself. */
    public String getUploadFilePath() {
        return TextUtils.isEmpty(compressedFilePath) ? path : compressedFilePath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(time);
        dest.writeInt(mediaType);
        dest.writeLong(size);
        dest.writeInt(id);
        dest.writeString(parentDir);
        dest.writeInt(resourceId);
        dest.writeString(compressedFilePath);
        dest.writeByte((byte) (containsQRCode ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };
}
