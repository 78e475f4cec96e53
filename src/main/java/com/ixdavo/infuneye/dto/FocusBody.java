/*
 * Serializable body carrying an attention flag together with activity, publisher and team ids, all
 * as nullable Strings with plain accessors.
 */
package com.ixdavo.infuneye.dto;

import java.io.Serializable;

public class FocusBody implements Serializable {


    /**
     * The flag is held as text, so its accepted values are not checked here; whatever string is
     * set is sent as given.
     */
    private String isAttention;


    private String activityId;


    private String publishUserId;
    private String teamId;

    public String getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getPublishUserId() {
        return publishUserId;
    }

    public void setPublishUserId(String publishUserId) {
        this.publishUserId = publishUserId;
    }


    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }
}
