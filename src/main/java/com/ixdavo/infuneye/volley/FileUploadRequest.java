/*
 * Sends a Volley POST to the server host plus the given action, taking both the body and its
 * content type from the upload entity. The reply bytes are decoded to text and handed to the same
 * VolleyResponse, which is also the error listener. Volley asks the entity for its body when it
 * sends the request, on its network thread.
 */
package com.ixdavo.infuneye.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.ixdavo.infuneye.util.URLConfig;

import java.io.UnsupportedEncodingException;

/**
 * A multipart POST of the entity's files to an action on the older server; the reply is text.
 */
public class FileUploadRequest extends Request<String> {
    private final FileUploadEntity entity;
    private final VolleyResponse response;

    public FileUploadRequest(String action, FileUploadEntity entity, VolleyResponse response) {
        // The response object is also passed as the error listener, so failures reach it through
        // Volley's error path.
        super(Method.POST, URLConfig.SERVER_HOST + action, response);
        this.entity = entity;
        this.response = response;
    }

    @Override
    public String getBodyContentType() {
        return entity.getContentType();
    }

    @Override
    public byte[] getBody() {
        return entity.writeTo();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        String text;
        try {
            // Uses the charset named in the Content-Type header; Volley's parser falls back to
            // ISO-8859-1 when none is named.
            text = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
        } catch (UnsupportedEncodingException e) {
            // A charset name the platform does not know falls back to the platform default
            // charset.
            text = new String(networkResponse.data);
        }
        return Response.success(text, HttpHeaderParser.parseCacheHeaders(networkResponse));
    }

    @Override
    protected void deliverResponse(String text) {
        response.onResponse(text);
    }
}
