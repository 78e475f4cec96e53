package com.ixdavo.infuneye.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Reads JSON text into the older version's models.
 */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    /** The object the text holds, or null when the text is empty or not such an object. */
    public static <T> T parseToObject(String json, Class<T> type) {
        try {
            // Gson returns null for null or empty text; malformed or mismatched text throws
            // JsonParseException, caught below.
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
