/*
 * Holds one activity as read from JSON: its name, picture, begin and end times as longs, a status
 * code, a user count and an id. Plain getters and setters carry every value, and none of them
 * checks the status range or that the begin time comes before the end time.
 */
package com.ixdavo.infuneye.entity;

import com.google.gson.annotations.SerializedName;

/**
 * An activity card; status 0 not started, 1 ended, 2 in progress.
 */
public class ActEntity {
    private String name;
    private String picture;
    private long beginTime;
    private long endTime;
    private int status;
    private int userCount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    @SerializedName("id")
    private String ID;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
