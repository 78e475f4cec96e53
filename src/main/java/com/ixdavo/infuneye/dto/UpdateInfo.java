/*
 * Holds what comes back after a user's profile is changed: the user's id, name and head portrait.
 * Each is a string with a plain getter and setter and no checks.
 */
package com.ixdavo.infuneye.dto;

/**
 * The result of a user info update.
 */
public class UpdateInfo {
    private String userId;
    private String name;
    private String headPortrait;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }
}
