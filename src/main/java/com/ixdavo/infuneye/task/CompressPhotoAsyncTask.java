/*
 * Re-encodes picked photos of 1 MB or more as quality-30 JPEGs in the app's temp directory, off
 * the main thread. Each Media with a non-empty path is checked in turn, and the destination reuses
 * the source file name. On success the new path is written back into that same Media object's
 * compressedFilePath, so callers read results from the objects they passed in. Smaller, missing or
 * failed files keep compressedFilePath unchanged.
 */
package com.ixdavo.infuneye.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.dmcbig.mediapicker.entity.Media;
import com.dmcbig.mediapicker.utils.FileUtils;
import com.ixdavo.infuneye.App;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CompressPhotoAsyncTask extends AsyncTask<Media, Void, Void> {

    @Override
    protected Void doInBackground(Media... params) {
        if (params != null && params.length != 0) {
            for (Media media : params) {
                if (TextUtils.isEmpty(media.path)) {
                    continue;
                }
                // A path ending in '/' yields an empty name and is skipped; two sources with the
                // same file name in different folders map to the same temp file.
                String fileName = media.path.substring(media.path.lastIndexOf("/") + 1);
                if (TextUtils.isEmpty(fileName)) {
                    continue;
                }
                String destFilePath = FileUtils.getTempDirectoryPath(App.getInstance()) + fileName;
                File file = new File(media.path);
                // only files of 1 MB or more are compressed
                if (file.exists() && file.length() >= (1024 * 1024)) {
                    try {
                        BitmapFactory.Options opt = new BitmapFactory.Options();
                        // A sample size of 1 decodes at full resolution, so the size saving comes
                        // only from the JPEG quality of 30.
                        opt.inSampleSize = 1;
                        opt.inJustDecodeBounds = false;
                        Bitmap bitmap = BitmapFactory.decodeFile(media.path, opt);
                        FileOutputStream fos = new FileOutputStream(destFilePath);
                        BufferedOutputStream bos = new BufferedOutputStream(fos);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, bos);
                        bos.close();
                        fos.close();
                        bitmap.recycle();
                        // Set only after both streams close, so an IOException leaves the field as
                        // it was.
                        media.compressedFilePath = destFilePath;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

}
