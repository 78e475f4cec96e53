package com.ixdavo.infuneye.dto;

/**
 * Leaves a team, or removes the member userId from it.
 */
public class ExitTeamByidDto {
    private String teamId;
    private String userId;

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
