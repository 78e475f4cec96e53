package com.ixdavo.infuneye.util;

import com.google.gson.Gson;

import java.util.Map;

/**
 * Turns request objects into the JSON sent as the yfy_data field.
 */
public class JsonUtils {
    private static final Gson gson = new Gson();

    public static String getJsonFromObject(Object obj) {
        // Gson leaves null fields out of the JSON by default.
        return gson.toJson(obj);
    }

    public static String getJson(Map<String, String> map) {
        return gson.toJson(map);
    }
}
