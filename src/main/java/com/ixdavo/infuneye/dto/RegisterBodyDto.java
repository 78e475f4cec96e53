/*
 * Holds name, mobile number, SMS code and password for a register request, as four strings set and
 * read without checks.
 */
package com.ixdavo.infuneye.dto;

/**
 * The body of a register request; the password is sent as its MD5.
 */
public class RegisterBodyDto {
    private String name;
    private String userMobile;
    /**
     * A String, so a code such as "012345" keeps its leading zero.
     */
    private String msgCode;
    /**
     * Stored exactly as set, with no hashing here, so the caller passes the already hashed value.
     */
    private String password;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
