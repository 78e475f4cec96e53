/*
 * Carries the parameters of a paged request for one team's items of one type: the page size, the
 * page number, the type and the team id. Each value is set through a plain setter, and nothing
 * here checks ranges or nulls.
 */
package com.ixdavo.infuneye.dto;

/**
 * Asks for a page of a team's items of a type.
 */
public class TeamDetailGoodsListDto {
    private int pageSize;
    private int pageNo;
    private String type;
    private String teamId;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }
}
