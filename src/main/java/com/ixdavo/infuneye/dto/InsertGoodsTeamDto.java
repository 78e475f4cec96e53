/*
 * Holds a team id and name for a join request as plain strings, with no checks.
 */
package com.ixdavo.infuneye.dto;

/**
 * Asks to join a team.
 */
public class InsertGoodsTeamDto {
    private String teamId;
    /**
     * Sent together with teamId; this class does not check that the two belong to the same team.
     */
    private String teamName;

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
}
