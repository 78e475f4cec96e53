/*
 * Stand-in for the Alibaba Cloud VOD upload SDK (com.alibaba.sdk.android.vod.upload), whose
 * storage service can't be had here:
 * start() copies each added file, on a worker thread, into the
 * folder that the backend stand-in serves (system property vod.upload.dir), at its object key,
 * and reports each file to the callback.
 */
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public class VODUploadClientImpl {
    private final List<UploadFileInfo> files = new ArrayList<>();
    private VODUploadCallback callback;

    public VODUploadClientImpl(Context context) {
    }

    public static File getUploadDir() {
        return new File(System.getProperty("vod.upload.dir", new File(System.getProperty("java.io.tmpdir"), "vod-upload").getPath()));
    }

    public void init(String accessKeyId, String accessKeySecret, VODUploadCallback callback) {
        this.callback = callback;
    }

    public void addFile(String localFilePath, String endpoint, String bucket, String objectKey) {
        files.add(new UploadFileInfo(localFilePath, endpoint, bucket, objectKey));
    }

    public void start() {
        final List<UploadFileInfo> queue = new ArrayList<>(files);
        files.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (UploadFileInfo info : queue) {
                    callback.onUploadStarted(info);
                    File source = new File(info.getFilePath());
                    // Keys, endpoint and bucket go unused; the file is copied to the local folder
                    // under its object key.
                    File target = new File(getUploadDir(), info.getObject());
                    try {
                        target.getParentFile().mkdirs();
                        Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                        callback.onUploadProgress(info, source.length(), source.length());
                        callback.onUploadSucceed(info);
                    } catch (IOException e) {
                        callback.onUploadFailed(info, "FileNotExist", e.getMessage());
                    }
                }
            }
        }, "vod-upload").start();
    }
}
