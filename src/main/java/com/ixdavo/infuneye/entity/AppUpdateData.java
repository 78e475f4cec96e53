package com.ixdavo.infuneye.entity;

/**
 * The newest app version and where its package is downloaded from.
 */
public class AppUpdateData {
    /**
     * version is plain text; nothing here parses or compares it.
     */
    private String version;
    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
