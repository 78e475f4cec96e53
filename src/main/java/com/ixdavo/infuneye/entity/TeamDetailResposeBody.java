/*
 * Holds the reply for one team's page: the team's own fields in the nested TeamBean, and its
 * members as a list of TeamMemberBean. TeamBean has getters but no setters and no constructor that
 * takes values, so its private fields can be filled only by a deserializer that writes fields
 * directly, and other code can read them but not change them.
 */
package com.ixdavo.infuneye.entity;

import com.ixdavo.infuneye.dto.TeamMemberBean;
import java.util.List;

/**
 * A team's detail and its members.
 */
public class TeamDetailResposeBody {
    private TeamBean team;
    /**
     * Null when the reply carries no member list. The getter hands back this same list, not a
     * copy, so changes to it show here too.
     */
    private List<TeamMemberBean> teamMember;

    public TeamBean getTeam() {
        return team;
    }

    public void setTeam(TeamBean team) {
        this.team = team;
    }

    public List<TeamMemberBean> getTeamMember() {
        return teamMember;
    }

    public void setTeamMember(List<TeamMemberBean> teamMember) {
        this.teamMember = teamMember;
    }

    /** The team: teamMembers is the member count as text. */
    public static class TeamBean {
        private String teamName;
        private String teamBrief;
        private String teamImage;
        /**
         * Held as an int beside the string teamBrief. This class gives it no meaning and checks
         * nothing against it.
         */
        private int maxTeamBrief;
        private int totalPoints;
        private String teamMembers;
        private int goodsCount;
        private int teamMyGoodsCount;
        private String activityId;
        private int activityStatus;
        /**
         * isJoinedTeam and isCanJoinTeam are ints, not booleans, so callers compare them with
         * numbers. This class assigns no meaning to any value.
         */
        private int isJoinedTeam;
        private int isCanJoinTeam;

        public String getTeamName() {
            return teamName;
        }

        public String getTeamBrief() {
            return teamBrief;
        }

        public String getTeamImage() {
            return teamImage;
        }

        public int getMaxTeamBrief() {
            return maxTeamBrief;
        }

        public int getTotalPoints() {
            return totalPoints;
        }

        public String getTeamMembers() {
            return teamMembers;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public int getTeamMyGoodsCount() {
            return teamMyGoodsCount;
        }

        public String getActivityId() {
            return activityId;
        }

        public int getActivityStatus() {
            return activityStatus;
        }

        public int getIsJoinedTeam() {
            return isJoinedTeam;
        }

        public int getIsCanJoinTeam() {
            return isCanJoinTeam;
        }
    }
}
