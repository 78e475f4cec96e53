package com.ixdavo.infuneye.entity;

import com.ixdavo.infuneye.dto.TeamDto;
import com.ixdavo.infuneye.dto.TeamMemberBean;

import java.util.List;

/**
 * A team's detail and its members.
 */
public class TeamDetailResposeBody {
    private TeamDto team;
    private List<TeamMemberBean> teamMember;

    public TeamDto getTeam() {
        return team;
    }

    public void setTeam(TeamDto team) {
        this.team = team;
    }

    public List<TeamMemberBean> getTeamMember() {
        return teamMember;
    }

    public void setTeamMember(List<TeamMemberBean> teamMember) {
        this.teamMember = teamMember;
    }
}
