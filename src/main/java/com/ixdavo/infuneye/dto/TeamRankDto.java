/*
 * Groups what a team ranking view needs: a list of TeamDto entries, an ActDetaliDto activity, a
 * single TeamDto held as myTeam and a TeamOfMineDto of tallies. The four are set independently,
 * and nothing checks that myTeam appears in teamList.
 */
package com.ixdavo.infuneye.dto;

import java.io.Serializable;
import java.util.List;

public class TeamRankDto implements Serializable{
    /**
     * setTeamList stores the given list itself, so later changes to that list show through
     * getTeamList.
     */
    private List<TeamDto> teamList;
    private ActDetaliDto activity;
    private TeamDto myTeam;
    private TeamOfMineDto myTeamMember;

    public TeamOfMineDto getMyTeamMember() {
        return myTeamMember;
    }

    public void setMyTeamMember(TeamOfMineDto myTeamMember) {
        this.myTeamMember = myTeamMember;
    }

    public ActDetaliDto getActivity() {
        return activity;
    }

    public void setActivity(ActDetaliDto activity) {
        this.activity = activity;
    }

    public TeamDto getMyTeam() {
        return myTeam;
    }

    public void setMyTeam(TeamDto myTeam) {
        this.myTeam = myTeam;
    }

    public List<TeamDto> getTeamList() {
        return teamList;
    }

    public void setTeamList(List<TeamDto> teamList) {
        this.teamList = teamList;
    }
}
