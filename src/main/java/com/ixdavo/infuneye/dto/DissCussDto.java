/*
 * Holds one comment (author, text, pictures, time and likes) plus a list of its replies and a
 * reply count. replyList starts as an empty ArrayList, so a comment whose replies were never set
 * yields an empty list rather than null. setReplyList replaces the list outright and accepts null.
 */
package com.ixdavo.infuneye.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * A comment on an item with its replies; isLikeDiscussion "1" means the user liked it.
 */
public class DissCussDto {
    private String id;
    private String userId;
    private String userName;
    private String userPic;
    private String content;
    /**
     * A single String, not a list; any splitting is left to the caller.
     */
    private String pictures;
    /**
     * A long with no unit stored; no conversion happens here.
     */
    private long dateTime;
    /**
     * setIsLikeDiscussion leaves this count untouched, so a caller that toggles a like must update
     * both fields.
     */
    private int likeNumber;
    private String isLikeDiscussion;
    private List<ReplyDto> replyList = new ArrayList<>();
    /**
     * Independent of replyList.size(): a comment can hold 2 replies in replyList while replyTotal
     * says 5, because nothing here ties the two together.
     */
    private int replyTotal;
    private int topPageNo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPictures() {
        return pictures;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public int getLikeNumber() {
        return likeNumber;
    }

    public void setLikeNumber(int likeNumber) {
        this.likeNumber = likeNumber;
    }

    public String getIsLikeDiscussion() {
        return isLikeDiscussion;
    }

    public void setIsLikeDiscussion(String isLikeDiscussion) {
        this.isLikeDiscussion = isLikeDiscussion;
    }

    /**
     * Returns the held list itself, so adding to it changes this object.
     */
    public List<ReplyDto> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<ReplyDto> replyList) {
        this.replyList = replyList;
    }

    public int getReplyTotal() {
        return replyTotal;
    }

    public void setReplyTotal(int replyTotal) {
        this.replyTotal = replyTotal;
    }

    public int getTopPageNo() {
        return topPageNo;
    }

    public void setTopPageNo(int topPageNo) {
        this.topPageNo = topPageNo;
    }
}
