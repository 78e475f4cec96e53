/*
 * A plain holder for the user id, access token, account and expiry values, with a getter and
 * setter for each field and no checks.
 */
package com.ixdavo.infuneye.viewObject;

/**
 * The token a login response carries; expireDate is in epoch milliseconds.
 */
public class TokenBean {
    private String userId;
    /**
     * Held as given; YfyHeaderBean.toString prints this value.
     */
    private String accessToken;
    private String account;
    /**
     * Stored as given, with no link to expireDate; setting one does not update the other.
     */
    private int expires;
    private long expireDate;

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

    public int getExpires() {
        return expires;
    }

    public void setExpires(int expires) {
        this.expires = expires;
    }

    public long getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(long expireDate) {
        this.expireDate = expireDate;
    }
}
