/*
 * Carries a request to change the current user's name, head portrait or both. This class checks
 * neither field, so either may be left null.
 */
package com.ixdavo.infuneye.dto;

/**
 * Changes the user's name or avatar.
 */
public class UpdateUserInfoDto {
    private String userName;
    private String headPortrait;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }
}
