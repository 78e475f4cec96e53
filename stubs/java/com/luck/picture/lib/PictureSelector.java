/*
 * Stand-in for PictureSelector (com.luck.picture.lib), which no registry serves for the support
 * library:
 * starts a pick and reads its result into LocalMedia: the
 * addresses the picker returned, or the photo the camera wrote.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    static String pendingCameraPath;
    private static Context appContext;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, true);
    }

    /**
     * Reads the addresses the system picker or camera returned, not the media list the library's
     * own picker puts into the intent; with no address it takes the last camera photo, and only
     * once.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount(); i++) {
                result.add(toMedia(clip.getItemAt(i).getUri()));
            }
        } else if (data != null && data.getData() != null) {
            result.add(toMedia(data.getData()));
        } else if (pendingCameraPath != null) {
            result.add(new LocalMedia(pendingCameraPath, "image/jpeg"));
        }
        pendingCameraPath = null;
        return result;
    }

    private static LocalMedia toMedia(Uri uri) {
        String type = appContext == null ? null : appContext.getContentResolver().getType(uri);
        String path = uri.getPath();
        if ("content".equals(uri.getScheme()) && appContext != null) {
            Cursor cursor = appContext.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst() && cursor.getString(0) != null) {
                    path = cursor.getString(0);
                }
                cursor.close();
            }
        }
        if (type == null) {
            String lower = path == null ? "" : path.toLowerCase();
            type = lower.endsWith(".mp4") || lower.endsWith(".3gp") || lower.endsWith(".mov") ? "video/mp4" : "image/jpeg";
        }
        return new LocalMedia(path, type);
    }
}
