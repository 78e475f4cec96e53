package com.ixdavo.infuneye.tencentQcloudIM.util;

import android.os.Environment;

import com.ixdavo.infuneye.app.BaseApplication;

import java.io.File;

/**
 * Where received files go.
 */
public class FileUtil {

    public static boolean isFileExist(String fileName, String type) {
        return new File(Environment.getExternalStoragePublicDirectory(type), fileName).exists();
    }

    public static String getCacheFilePath(String fileName) {
        return new File(BaseApplication.getInstance().getCacheDir(), fileName).getAbsolutePath();
    }
}
