/*
 * Serializable result that pairs the logged-in user's name, avatar and id with a list of
 * discussion entries. The fields have plain accessors and no checks.
 */
package com.ixdavo.infuneye.dto;

import java.io.Serializable;
import java.util.List;

public class CommentResultDto implements Serializable {


    private String myUserName;//登录用户昵称
    private String myHeadPortrait;//登录用户头像
    private String myUId;//登录用户Id

    /**
     * Null until set; the getter returns the same list object that was stored, so changing the
     * returned list changes this DTO's contents.
     */
    private List<DissCussDto> data;


    public String getMyUserName() {
        return myUserName;
    }

    public void setMyUserName(String myUserName) {
        this.myUserName = myUserName;
    }

    public String getMyHeadPortrait() {
        return myHeadPortrait;
    }

    public void setMyHeadPortrait(String myHeadPortrait) {
        this.myHeadPortrait = myHeadPortrait;
    }

    public String getMyUId() {
        return myUId;
    }

    public void setMyUId(String myUId) {
        this.myUId = myUId;
    }

    public List<DissCussDto> getData() {
        return data;
    }

    public void setData(List<DissCussDto> data) {
        this.data = data;
    }
}
