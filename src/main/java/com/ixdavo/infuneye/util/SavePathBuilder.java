/*
 * Builds and creates a per-user folder under external storage, laid out as YingFunEye, then the
 * account returned by UncacheSharedPreferencesManager, then a functional module and an optional
 * subdirectory. The constructor works out the path and creates any missing folders straight away,
 * so getSavePath returns a folder that already exists. getCacheFilePath gives only the shared
 * YingFunEye root.
 */
package com.ixdavo.infuneye.util;

import android.os.Environment;
import android.support.annotation.NonNull;

import java.io.File;

/**
 * 构造一个文件保存路径
 */
public class SavePathBuilder {
    private String savePath;
    private static final String FIRST_DIRECTORY = "YingFunEye";
    public static final String COMPRESS_SUBDIRECTORY = "compress";
    public static final String CREATE_SUBDIRECTORY = "create";
    public static final String PICTURE_FUNCTIONAL_MODULE = "pictures";
    public static final String CAMERA_FUNCTIONAL_MODULE = "camera";
    public static final String LOG_MODULE = "log";


    /**
     * The account is read once, at construction, so a later account change needs a new builder;
     * mkdirs runs only when the path is missing.
     */
    public SavePathBuilder(@NonNull String functionalModule,
                           String directory) {
        String firstPath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                File.separatorChar + FIRST_DIRECTORY+File.separatorChar+ UncacheSharedPreferencesManager.getInstance().getUserAccount();
        savePath = setSavePath(firstPath, functionalModule, directory);
        File file = new File(savePath);
        if (!file.exists())
            file.mkdirs();
    }

    public String getSavePath() {
        return this.savePath;
    }

    /**
     * With module "camera" and directory null the path is root/YingFunEye/account/camera/, and
     * with "compress" it is root/YingFunEye/account/camera/compress/; the trailing separator lets
     * callers append a file name directly.
     */
    private String setSavePath(String firstPath, String functionalModule, String directory) {
        StringBuilder builder = new StringBuilder(firstPath);
        builder.append(File.separatorChar);
        builder.append(functionalModule);
        if (directory != null) {
            builder.append(File.separatorChar);
            builder.append(directory);
        }
        builder.append(File.separatorChar);
        return builder.toString();
    }

    /**
     * This root has no account segment and no trailing separator, unlike the instance path.
     */
    public static String getCacheFilePath() {
        String firstPath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                File.separatorChar + FIRST_DIRECTORY;
        return firstPath;
    }
}
