/*
 * Holds a team's member list. Each entry is a TeamMemberVOListBean, which is a plain
 * TeamMemberBean under another name.
 */
package com.ixdavo.infuneye.entity;

import com.ixdavo.infuneye.dto.TeamMemberBean;

import java.util.List;

/**
 * The members of a team.
 */
public class TeamMemberResposeBody {
    private List<TeamMemberVOListBean> teamMemberVOList;

    public List<TeamMemberVOListBean> getTeamMemberVOList() {
        return teamMemberVOList;
    }

    public void setTeamMemberVOList(List<TeamMemberVOListBean> teamMemberVOList) {
        this.teamMemberVOList = teamMemberVOList;
    }

    /**
     * Adds no members of its own. The list's element type gets its own name, while the fields all
     * come from TeamMemberBean.
     */
    public static class TeamMemberVOListBean extends TeamMemberBean {
    }
}
