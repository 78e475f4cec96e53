/*
 * Wraps a team record for a selectable list. The constructor fills this subclass instance from the
 * source DTO's getters. Its only state of its own is isSelect, which callers toggle through
 * setSelect.
 */
package com.ixdavo.infuneye.ui.discover.data;

import com.ixdavo.infuneye.dto.TeamDto;

/**
 * Copies a TeamDto field by field, its rank (rowNo) included, and adds a selection flag for a
 * pick list; fields added to TeamDto later are not carried over unless listed here.
 */
public class SelectTeamData extends TeamDto {
    /**
     * Every wrapped team starts unselected, whatever list it came from.
     */
    private boolean isSelect=false;

    /**
     * Each getter of dto is read once here, so a null dto throws NullPointerException at the first
     * call. Reassigning dto's fields afterwards does not change this instance.
     */
    public SelectTeamData(TeamDto dto) {

        setActivityStatus(dto.getActivityStatus());
        setActivityId(dto.getActivityId());
        setAttentionCount(dto.getAttentionCount());
        setBegin(dto.getBegin());
        // Paging values such as page numbers, page size and totals are copied along with the
        // team's own values.
        setBottonPageNo(dto.getBottonPageNo());
        setCaptainHeadPortrait(dto.getCaptainHeadPortrait());
        setCaptainId(dto.getCaptainId());
        // Both join-permission values, setIsCanJoinTeam here and setIsCanJoinedTeam below, are
        // copied, each from its own getter.
        setIsCanJoinTeam(dto.getIsCanJoinTeam());
        setIsJoinedTeam(dto.getIsJoinedTeam());
        setCaptainName(dto.getCaptainName());
        setCommentCount(dto.getCommentCount());
        setCreateTime(dto.getCreateTime());
        setEnd(dto.getEnd());
        setIsCanJoinedTeam(dto.getIsCanJoinedTeam());
        setGoodsCount(dto.getGoodsCount());
        setId( dto.getId());
        setTeamImage(dto.getTeamImage());
        setLikeCount(dto.getLikeCount());
        setMaxTeamBrief(dto.getMaxTeamBrief());
        setNextPageNo( dto.getNextPageNo());
        setOrder( dto.getOrder());
        setPageNo( dto.getPageNo());
        setPageSize( dto.getPageSize());
        setPreviousPageNo( dto.getPreviousPageNo());
        setShareCount(dto.getShareCount());
        setTeamBrief(dto.getTeamBrief());
        setTeamMembers(dto.getTeamMembers());
        setTeamName(dto.getTeamName());
        setTeamStatus(dto.getTeamStatus());
        setTopPageNo(dto.getTopPageNo());
        setTotal(dto.getTotal());
        setTotalPages(dto.getTotalPages());
        setTotalPoints(dto.getTotalPoints());
        setRowNo(dto.getRowNo());
        setTeamName(dto.getTeamName());
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
