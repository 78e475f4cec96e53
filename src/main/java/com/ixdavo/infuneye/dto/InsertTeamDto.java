package com.ixdavo.infuneye.dto;

/**
 * Asks to join an activity's team.
 */
public class InsertTeamDto {
    /**
     * Named groupId here, not teamId as in the other team bodies.
     */
    private String groupId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
