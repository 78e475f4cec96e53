/*
 * Builds a POST to the server host plus an action through the static post factory; the same
 * VolleyResponse receives both replies and errors. StringRequest sends the parameters form-encoded
 * unless setContentType names a type containing "json". In that case getBody writes them as one
 * UTF-8 JSON object. Call setContentType before queuing, since Volley reads the body and content
 * type when it sends.
 */
package com.ixdavo.infuneye.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.ixdavo.infuneye.util.URLConfig;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A form POST of string parameters to an action on the older server; with a JSON content type the
 * parameters go as one JSON object.
 */
public class VolleyRequest extends StringRequest {
    private final Map<String, String> params;
    private String contentType;

    private VolleyRequest(String action, Map<String, String> params, VolleyResponse response) {
        super(Request.Method.POST, URLConfig.SERVER_HOST + action, response, response);
        // A null map becomes an empty one, so getParams and the JSON body never see null; a given
        // map is kept as is, so later changes to it reach the request.
        this.params = params == null ? new HashMap<String, String>() : params;
    }

    public static VolleyRequest post(String action, Map<String, String> params, VolleyResponse response) {
        return new VolleyRequest(action, params, response);
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    @Override
    public String getBodyContentType() {
        // With no type set, the request's default form-encoded type applies.
        return contentType == null ? super.getBodyContentType() : contentType;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // A substring match, so "application/json; charset=utf-8" also selects the JSON body.
        if (contentType != null && contentType.contains("json")) {
            // Example: params {a=1} become {"a":"1"}; every value stays a JSON string.
            return new JSONObject(params).toString().getBytes(StandardCharsets.UTF_8);
        }
        return super.getBody();
    }
}
