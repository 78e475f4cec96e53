package com.ixdavo.infuneye.dto;

/**
 * The body of a login request: the account and the MD5 of its password.
 */
public class LoginBodyDto {
    private String account;
    /**
     * Stores what it is given, so set the hash rather than the typed password.
     */
    private String password;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
