/*
 * Gathers every parameter that one request body might carry (paging, team, activity, item,
 * comment, message, points, password and share fields), so many requests can share a single class.
 * Each field is an object type that starts as null. A caller sets only the fields one call needs
 * and leaves the rest untouched. The getters and setters do plain reads and writes with no
 * validation, so passing null to a setter clears that field again.
 */
package com.ixdavo.infuneye.dto;

/**
 * The general request body; a field left unset is not sent.
 */
public class CommonParamsDto {
    /**
     * Integer rather than int, so an unset page stays null instead of reading as 0.
     */
    private Integer pageNo;
    private Integer pageSize;
    private String teamId;
    private String teamName;
    private String teamType;
    private String teamKeyword;
    private String activityId;
    private String goodsId;
    private String goodsAreaType;
    private String content;
    private String parentId;
    private String commentId;
    /**
     * A String even though it holds a count; the class does no parsing.
     */
    private String countNow;
    /**
     * Integer, like timeFrame, so 0 is a real value distinct from unset null.
     */
    private Integer messageType;
    private String title;
    /**
     * type is a String while messageType is an Integer; the two are unrelated fields.
     */
    private String type;
    private Integer timeFrame;
    /**
     * Held as text, so the caller formats the number, e.g. String.valueOf(100).
     */
    private String exchangeScore;
    /**
     * oldPassword and newPassword keep exactly what the caller sets; this class applies no
     * hashing.
     */
    private String oldPassword;
    private String newPassword;
    private String shareWay;

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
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

    public String getTeamType() {
        return teamType;
    }

    public void setTeamType(String teamType) {
        this.teamType = teamType;
    }

    public String getTeamKeyword() {
        return teamKeyword;
    }

    public void setTeamKeyword(String teamKeyword) {
        this.teamKeyword = teamKeyword;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsAreaType() {
        return goodsAreaType;
    }

    public void setGoodsAreaType(String goodsAreaType) {
        this.goodsAreaType = goodsAreaType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getCountNow() {
        return countNow;
    }

    public void setCountNow(String countNow) {
        this.countNow = countNow;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getTimeFrame() {
        return timeFrame;
    }

    public void setTimeFrame(Integer timeFrame) {
        this.timeFrame = timeFrame;
    }

    public String getExchangeScore() {
        return exchangeScore;
    }

    public void setExchangeScore(String exchangeScore) {
        this.exchangeScore = exchangeScore;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getShareWay() {
        return shareWay;
    }

    public void setShareWay(String shareWay) {
        this.shareWay = shareWay;
    }
}
