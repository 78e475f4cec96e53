/*
 * Login response extending ResponseData with a localStorage string and a URL; toString prints only
 * these two fields, not inherited ones.
 */
package com.ixdavo.infuneye.model;

public class LoginResult extends ResponseData {
    private String localStorage;
    private String url;

    public String getLocalStorage() {
        return localStorage;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "LoginResult{" +
                "localStorage='" + localStorage + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
