/*
 * Filled through setters only and has no getters, so its private fields can be read back only by
 * code that serializes them by reflection.
 */
package com.ixdavo.infuneye.entity;

/**
 * The request header (yfy_header): the device, the app version and the user's token.
 */
public class HeadEntity {
    private String app_version;
    private String device_name;
    private String device_id;
    private String device_type;
    private String system_version;
    /**
     * Nests the user's TokenEntity inside the header, so token values travel with the device and
     * version fields.
     */
    private TokenEntity token;

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setSystem_version(String system_version) {
        this.system_version = system_version;
    }

    public void setToken(TokenEntity token) {
        this.token = token;
    }
}
