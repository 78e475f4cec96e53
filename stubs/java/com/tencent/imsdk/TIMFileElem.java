/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), whose cloud can't be had here: a file element; the file stays where it was sent from and
 * getToFile copies it.
 */
package com.tencent.imsdk;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class TIMFileElem extends TIMElem {
    private String path;
    private String fileName;

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Copies the sender's local file; the real SDK downloads it.
     */
    public void getToFile(String target, TIMCallBack callBack) {
        try {
            File out = new File(target);
            if (out.getParentFile() != null) {
                out.getParentFile().mkdirs();
            }
            Files.copy(new File(path).toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            callBack.onSuccess();
        } catch (IOException | RuntimeException e) {
            callBack.onError(6004, "file not found: " + e.getMessage());
        }
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.File;
    }
}
