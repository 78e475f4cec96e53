/*
 * Holds a reply's id, author id, author name and text as four plain strings, read and written with
 * no checks.
 */
package com.ixdavo.infuneye.dto;

/**
 * A reply to a comment.
 */
public class ReplyDto {
    private String id;
    /**
     * Set separately from userName, so nothing here keeps a name matching its id.
     */
    private String userId;
    private String userName;
    private String content;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
