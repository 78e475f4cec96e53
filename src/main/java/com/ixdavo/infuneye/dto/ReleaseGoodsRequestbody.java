/*
 * Holds every field of a publish, edit or comment request on an item: the item, category, team and
 * activity ids, a title, two content fields, picture fields and video fields. Every field is a
 * string set by the caller. The class does no joining, splitting or checking of any value.
 */
package com.ixdavo.infuneye.dto;

/**
 * The body of publishing, editing or commenting on an item; pictures are comma-joined addresses.
 */
public class ReleaseGoodsRequestbody {
    private String goodsId;
    private String catCode;
    private String teamId;
    /**
     * Spelled activeId here, not activityId as in the other bodies.
     */
    private String activeId;
    private String title;
    private String content;
    /**
     * Set independently of content; nothing keeps the two alike.
     */
    private String contentM;
    /**
     * Two addresses a and b are held as "a,b"; this class never splits them, so readers use
     * split(",").
     */
    private String pictures;
    /**
     * Set separately from pictures; nothing keeps their entries aligned.
     */
    private String picDfs;
    /**
     * video and videopic are separate strings, each set on its own.
     */
    private String video;
    private String videopic;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getCatCode() {
        return catCode;
    }

    public void setCatCode(String catCode) {
        this.catCode = catCode;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getActiveId() {
        return activeId;
    }

    public void setActiveId(String activeId) {
        this.activeId = activeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentM() {
        return contentM;
    }

    public void setContentM(String contentM) {
        this.contentM = contentM;
    }

    public String getPictures() {
        return pictures;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public String getPicDfs() {
        return picDfs;
    }

    public void setPicDfs(String picDfs) {
        this.picDfs = picDfs;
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
}
