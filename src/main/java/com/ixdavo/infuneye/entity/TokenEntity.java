/*
 * Holds the credentials nested in HeadEntity: the user id, access token, account and two expiry
 * values, all strings with plain accessors. Nothing here parses the expiry values or checks
 * whether the token has lapsed.
 */
package com.ixdavo.infuneye.entity;

/**
 * The token part of the request header.
 */
public class TokenEntity {
    private String userId;
    private String accessToken;
    private String account;
    /**
     * expires and expireDate are both kept as unparsed text, so any comparison with the current
     * time has to convert them first.
     */
    private String expires;
    private String expireDate;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getExpires() {
        return expires;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }
}
