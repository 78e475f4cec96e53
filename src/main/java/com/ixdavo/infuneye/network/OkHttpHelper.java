/*
 * Builds a single OkHttpClient on the first call and returns that same instance afterward.
 * synchronized stops two threads from each building one. Connections wait up to 15 seconds, and
 * reads and writes up to 30.
 */
package com.ixdavo.infuneye.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The one HTTP client every API call goes through.
 */
public class OkHttpHelper {
    private static OkHttpClient okHttpClient;

    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }
}
