package com.ixdavo.infuneye.util;

import java.net.URLConnection;

/**
 * The content type an upload names for a file.
 */
public class ContentTypeUtil {

    private ContentTypeUtil() {
    }

    /** The type the file name's extension tells, else application/octet-stream. */
    public static String getContentType(String fileName) {
        // Goes by the name's extension only; the file's contents are never read.
        String type = URLConnection.guessContentTypeFromName(fileName);
        return type == null ? "application/octet-stream" : type;
    }
}
