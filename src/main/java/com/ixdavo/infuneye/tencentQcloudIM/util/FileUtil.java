/*
 * Joins a file name to the app's cache directory as an absolute path; nothing is created on disk.
 */
package com.ixdavo.infuneye.tencentQcloudIM.util;

import com.ixdavo.infuneye.app.BaseApplication;

import java.io.File;

/**
 * Where received files go.
 */
public class FileUtil {

    public static String getCacheFilePath(String fileName) {
        return new File(BaseApplication.getInstance().getCacheDir(), fileName).getAbsolutePath();
    }
}
