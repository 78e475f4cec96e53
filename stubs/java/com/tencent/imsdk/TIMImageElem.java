/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), whose cloud can't be had here: a picture
 * in a message. Sending it uploads it: the cloud keeps a copy of the file, the original at level
 * 0 and a compressed one at any other level, and hands out that copy's address.
 */
package com.tencent.imsdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.UUID;

public class TIMImageElem extends TIMElem {
    private String path;
    private int level;
    private final ArrayList<TIMImage> imageList = new ArrayList<>();

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    /** The picture as the cloud keeps it; empty until it was sent. */
    public ArrayList<TIMImage> getImageList() {
        return imageList;
    }

    /** Keeps a copy of the picture in the cloud's folder. */
    void upload(File folder) throws IOException {
        folder.mkdirs();
        File copy = new File(folder, UUID.randomUUID() + (level == 0 ? "" : ".jpg"));
        if (level == 0) {
            Files.copy(new File(path).toPath(), copy.toPath());
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                throw new IOException("not a picture: " + path);
            }
            try (OutputStream out = new FileOutputStream(copy)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
            }
        }
        imageList.clear();
        // One image only; the real SDK lists original, thumbnail and large copies.
        imageList.add(new TIMImage(copy.getAbsolutePath()));
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Image;
    }
}
