/*
 * Holds one activity's name, picture and status as plain fields, read and written without checks.
 */
package com.ixdavo.infuneye.dto;

/**
 * One activity's detail; status 0 not started, 1 ended, 2 in progress.
 */
public class ActDetaliDto {
    private String name;
    private String picture;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int status;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
