/*
 * Holds the image, activity, name and brief of a create-team request as four strings, set by the
 * caller and returned unchanged.
 */
package com.ixdavo.infuneye.dto;

/**
 * Creates a team, inside an activity when activityId is set.
 */
public class CreateGoodsTeamRequestBody {
    /**
     * Holds text, not image bytes; its form is not checked here.
     */
    private String teamImage;
    private String activityId;
    private String teamName;
    private String teamBrief;

    public String getTeamImage() {
        return teamImage;
    }

    public void setTeamImage(String teamImage) {
        this.teamImage = teamImage;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamBrief() {
        return teamBrief;
    }

    public void setTeamBrief(String teamBrief) {
        this.teamBrief = teamBrief;
    }
}
