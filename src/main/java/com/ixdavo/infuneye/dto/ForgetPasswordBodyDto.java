package com.ixdavo.infuneye.dto;

/**
 * The body of a password reset; the new password is sent as its MD5.
 */
public class ForgetPasswordBodyDto {
    private String phone;
    private String msgCode;
    /**
     * Stores what it is given, so the value must already be hashed when it is set.
     */
    private String password;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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
