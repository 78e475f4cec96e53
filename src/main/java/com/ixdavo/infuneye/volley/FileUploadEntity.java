/*
 * Builds a multipart/form-data request body in memory. Each addFile call appends one part: the
 * boundary line, a Content-Disposition header with the key and file name, a Content-Type header
 * from the file name, a blank line, the raw file bytes and a CRLF. writeTo appends the closing
 * boundary and returns the whole buffer, and getContentType gives the matching header value.
 * Callers therefore add all files first and then call writeTo once.
 */
package com.ixdavo.infuneye.volley;

import com.ixdavo.infuneye.util.ContentTypeUtil;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileUploadEntity {

    /**
     * Used in every part delimiter and in getContentType, so both always agree.
     */
    private final String BOUNDARY = "__FILE_UPLOAD_ENTITY__";

    private final String PREFIX = "--";

    private final String LINE_END = "\r\n";

    private final String CHARSET_NAME = "UTF-8";

    private ByteArrayOutputStream outputStream;

    public FileUploadEntity() {
        outputStream = new ByteArrayOutputStream();
    }

    /**
     * If any exception occurs partway through, the bytes already written stay in the buffer as a
     * partial part, and the input stream is still closed in finally.
     */
    public void addFile(String key, File f) {
        InputStream inputStream = null;

        try {
            outputStream.write((PREFIX + BOUNDARY + LINE_END).getBytes(CHARSET_NAME));
            StringBuilder stringBuilderContentDisposition = new StringBuilder();
            stringBuilderContentDisposition.append("Content-Disposition:form-data; ")
                    .append("name=\"").append(key).append("\"; ").append("filename=\"")
                    .append(f.getName()).append("\"").append(LINE_END);
            String disposition = stringBuilderContentDisposition.toString();

            outputStream.write(disposition.getBytes(CHARSET_NAME));

            String contentType = ContentTypeUtil.getContentType(f.getName());
            StringBuilder stringBuilderContentType = new StringBuilder();
            stringBuilderContentType.append("Content-Type: ").append(contentType)
                    .append(LINE_END).append(LINE_END);
            String typeStr = stringBuilderContentType.toString();
            outputStream.write(typeStr.getBytes(CHARSET_NAME));

            inputStream = new FileInputStream(f);
            // Copies in 1 KB chunks into the in-memory buffer, so the whole body, every file
            // included, is held in memory.
            byte[] buff = new byte[1024];
            int inputLength;

            while ((inputLength = inputStream.read(buff)) != -1) {
                outputStream.write(buff, 0, inputLength);
            }

            outputStream.write(LINE_END.getBytes(CHARSET_NAME));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeSilently(inputStream);
        }

    }

    String getContentType() {
        return "multipart/form-data; boundary=" + BOUNDARY;
    }

    /**
     * Appends "--__FILE_UPLOAD_ENTITY__--" plus two CRLFs on each call and never resets the
     * buffer, so a second call adds a second terminator.
     */
    byte[] writeTo() {

        try {
            outputStream.write((PREFIX + BOUNDARY + PREFIX + LINE_END + LINE_END)
                    .getBytes(CHARSET_NAME));
            outputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outputStream.toByteArray();
    }

    private void closeSilently(Closeable closable) {
        try {
            if (closable != null) {
                closable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
