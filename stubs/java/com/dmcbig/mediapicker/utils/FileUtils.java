/*
 * Stand-in for the dmcbig media picker's file helpers (com.dmcbig.mediapicker.utils): the temp
 * folder, saving a bitmap there and starting the system crop screen for a photo.
 */
package com.dmcbig.mediapicker.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.dmcbig.mediapicker.entity.Media;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileUtils {
    private FileUtils() {
    }

    /** The picker's temp folder, ending in a separator. */
    public static String getTempDirectoryPath(Context context) {
        File dir = new File(context.getCacheDir(), "mediapicker");
        dir.mkdirs();
        return dir.getPath() + File.separator;
    }

    /** Writes the bitmap as a JPEG into the temp folder; null when it can't be written. */
    public static File saveBitmap(Context context, Bitmap bitmap) {
        File file = new File(getTempDirectoryPath(context) + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /** Starts the crop screen for the photo; the result goes to the returned file. */
    public static File cropPhoto(Activity activity, Media photo, int requestCode) {
        File output = new File(getTempDirectoryPath(activity) + "crop_" + System.currentTimeMillis() + ".jpg");
        String authority = activity.getPackageName() + ".fileprovider";
        Uri source = FileProvider.getUriForFile(activity, authority, new File(photo.path));
        Intent intent = new Intent("com.android.camera.action.CROP")
                .setDataAndType(source, "image/*")
                .putExtra("crop", "true")
                .putExtra("output", FileProvider.getUriForFile(activity, authority, output))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
        return output;
    }
}
