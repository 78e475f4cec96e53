/*
 * Update check result: a flag saying whether an update is needed and the download URL.
 */
package com.ixdavo.infuneye.model;

import android.text.TextUtils;

public class AppUpdate {
    private String upd;
    private String url;

    public boolean needUpdate() {
        // Only the exact string "1" means an update; null or any other value means none.
        return "1".equals(upd);
    }

    public String getUrl() {
        if (!TextUtils.isEmpty(url) && !url.startsWith("http://") && !url.startsWith("https://")) {
            return "http://" + url;
        }
        return url;
    }

    @Override
    public String toString() {
        return "AppUpdate{" +
                "upd='" + upd + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
