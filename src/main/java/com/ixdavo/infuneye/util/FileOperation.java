package com.ixdavo.infuneye.util;

import java.io.File;
import java.util.UUID;

/**
 * New files for the camera to write into, under the app's camera folder.
 */
public class FileOperation {

    /** A path for a new file with the given extension, such as ".jpg". */
    public static String createFilePath(String extension) {
        String dir = new SavePathBuilder(SavePathBuilder.CAMERA_FUNCTIONAL_MODULE, SavePathBuilder.CREATE_SUBDIRECTORY).getSavePath();
        // Milliseconds plus eight characters of a random UUID keep two names apart even when they
        // are made in the same millisecond.
        return dir + System.currentTimeMillis() + "_" + UUID.randomUUID().toString().substring(0, 8) + extension;
    }
}
