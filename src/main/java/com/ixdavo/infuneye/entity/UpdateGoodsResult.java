/*
 * Holds an existing item loaded back for editing: its title, content, category code and name, team
 * id and name, media fields and an activity flag. Every field has a plain getter and setter with
 * no checks, and the flags are of mixed types, so each must be compared in its own type. Media is
 * held as raw strings, and this class neither splits pictures nor links video to videopic.
 */
package com.ixdavo.infuneye.entity;

/**
 * An item loaded for editing.
 */
public class UpdateGoodsResult {
    private String title;
    private String contentM;
    private String catCode;
    private String catName;
    private String teamId;
    private String teamName;
    /**
     * isTeam and isVideo are flags held as strings, so test them by comparing text, not as
     * booleans.
     */
    private String isTeam;
    private String isVideo;
    /**
     * All of the item's pictures sit in this one string. Any splitting into separate addresses is
     * left to the code that reads it.
     */
    private String pictures;
    private String video;
    private String videopic;
    /**
     * Unlike isTeam and isVideo, this flag is an int, so compare it with a number, not with a
     * string.
     */
    private int isActivity;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentM() {
        return contentM;
    }

    public void setContentM(String contentM) {
        this.contentM = contentM;
    }

    public String getCatCode() {
        return catCode;
    }

    public void setCatCode(String catCode) {
        this.catCode = catCode;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getIsTeam() {
        return isTeam;
    }

    public void setIsTeam(String isTeam) {
        this.isTeam = isTeam;
    }

    public String getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(String isVideo) {
        this.isVideo = isVideo;
    }

    public String getPictures() {
        return pictures;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideopic() {
        return videopic;
    }

    public void setVideopic(String videopic) {
        this.videopic = videopic;
    }

    public int getIsActivity() {
        return isActivity;
    }

    public void setIsActivity(int isActivity) {
        this.isActivity = isActivity;
    }
}
