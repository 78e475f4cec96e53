/*
 * Holds one team record together with the list of its members, as a plain mutable container with a
 * getter and setter for every field. The outer class pairs a nested TeamBean with a list of
 * TeamMemberBean values. Each setter stores the reference it is given, so a list passed to
 * setTeamMember is shared with the caller and is not copied. No field has a default, so any field
 * that is never set reads back as null. TeamBean keeps every value as a String, including counts,
 * page positions and yes/no style flags, so callers must parse or compare the text themselves.
 */
package com.ixdavo.infuneye.entity;

import com.ixdavo.infuneye.dto.TeamMemberBean;

import java.util.List;

public class TeamDescribeResponeBody {

    /**
     * Null until setTeam is called; nothing in this class creates a TeamBean on its own.
     */
    private TeamBean team;
    /**
     * This is separate from TeamBean.teamMembers, which is a single String. This list holds the
     * member records themselves, and it may be null or empty when none have been set.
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

    /**
     * Keeps the caller's list object, so later changes to that list show up through getTeamMember.
     */
    public void setTeamMember(List<TeamMemberBean> teamMember) {
        this.teamMember = teamMember;
    }

    /**
     * It is a static nested class, so it can be created without an outer instance. It carries the
     * same paging fields as UserInfoDataResult: pageNo, pageSize, total, totalPages and the page
     * positions.
     */
    public static class TeamBean {

        private String activityStatus;
        private String begin;
        private String bottonPageNo;
        private String end;
        private String id;
        /**
         * Kept as text, not as a boolean, so a check on whether a user can join must compare
         * strings. The check also has to handle null, because the field has no default.
         */
        private String isCanJoinTeam;
        private String isJoinedTeam;
        private String nextPageNo;
        private String order;
        /**
         * The paging values are strings, and turning pageNo or pageSize into numbers is left to
         * the caller. An empty or non-numeric value therefore fails where the caller parses it,
         * not here.
         */
        private String pageNo;
        private String pageSize;
        private String previousPageNo;
        private String rowNo;
        private String teamBrief;
        /**
         * A String, not a list, and kept apart from the outer teamMember list; nothing here keeps
         * the two in step.
         */
        private String teamMembers;
        private String teamMyGoodsCount;
        private String teamName;


        private String topPageNo;
        private String total;
        private String totalPages;


        public String getActivityStatus() {
            return activityStatus;
        }

        public void setActivityStatus(String activityStatus) {
            this.activityStatus = activityStatus;
        }

        public String getBegin() {
            return begin;
        }

        public void setBegin(String begin) {
            this.begin = begin;
        }

        public String getBottonPageNo() {
            return bottonPageNo;
        }

        public void setBottonPageNo(String bottonPageNo) {
            this.bottonPageNo = bottonPageNo;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsCanJoinTeam() {
            return isCanJoinTeam;
        }

        public void setIsCanJoinTeam(String isCanJoinTeam) {
            this.isCanJoinTeam = isCanJoinTeam;
        }

        public String getIsJoinedTeam() {
            return isJoinedTeam;
        }

        public void setIsJoinedTeam(String isJoinedTeam) {
            this.isJoinedTeam = isJoinedTeam;
        }

        public String getNextPageNo() {
            return nextPageNo;
        }

        public void setNextPageNo(String nextPageNo) {
            this.nextPageNo = nextPageNo;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public String getPageNo() {
            return pageNo;
        }

        public void setPageNo(String pageNo) {
            this.pageNo = pageNo;
        }

        public String getPageSize() {
            return pageSize;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public String getPreviousPageNo() {
            return previousPageNo;
        }

        public void setPreviousPageNo(String previousPageNo) {
            this.previousPageNo = previousPageNo;
        }

        public String getRowNo() {
            return rowNo;
        }

        public void setRowNo(String rowNo) {
            this.rowNo = rowNo;
        }

        public String getTeamBrief() {
            return teamBrief;
        }

        public void setTeamBrief(String teamBrief) {
            this.teamBrief = teamBrief;
        }

        public String getTeamMembers() {
            return teamMembers;
        }

        public void setTeamMembers(String teamMembers) {
            this.teamMembers = teamMembers;
        }

        public String getTeamMyGoodsCount() {
            return teamMyGoodsCount;
        }

        public void setTeamMyGoodsCount(String teamMyGoodsCount) {
            this.teamMyGoodsCount = teamMyGoodsCount;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getTopPageNo() {
            return topPageNo;
        }

        public void setTopPageNo(String topPageNo) {
            this.topPageNo = topPageNo;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(String totalPages) {
            this.totalPages = totalPages;
        }


    }

}
