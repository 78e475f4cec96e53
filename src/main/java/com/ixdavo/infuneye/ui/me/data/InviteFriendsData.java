/*
 * Extends a fan record with an invite flag for an invite-friends list. The copy constructor moves
 * each listed FansDto property across through its getter and setter. The flag starts false until
 * setInvite is called, so a new copy always begins as not yet invited.
 */
package com.ixdavo.infuneye.ui.me.data;

import com.ixdavo.infuneye.dto.FansDto;

public class InviteFriendsData extends FansDto {
    private boolean isInvite=false;

    public boolean isInvite() {
        return isInvite;
    }

    public void setInvite(boolean invite) {
        isInvite = invite;
    }

    /**
     * Only the properties set below are copied onto this object; a null argument fails on the
     * first getter call.
     */
    public InviteFriendsData(FansDto data) {
        setCompare(data.getCompare());
        setTopPageNo(data.getTopPageNo());
        setUserId(data.getUserId());
        setTotal(data.getTotal());
        setBottonPageNo(data.getBottonPageNo());
        setPageNo(data.getPageNo());
        setName(data.getName());
        setTotalPages(data.getTotalPages());
        setAttentionId(data.getAttentionId());
        setEnd(data.getEnd());
        setNextPageNo(data.getNextPageNo());
        setId(data.getId());
        setBegin(data.getBegin());
        setFollowedId(data.getFollowedId());
        setHeadPortraitDfs(data.getHeadPortraitDfs());
        setGoodsCount(data.getGoodsCount());
        setMutualStatus(data.getMutualStatus());
        setUserMobile(data.getUserMobile());
        setHeadPortrait(data.getHeadPortrait());
    }

    @Override
    public String toString() {
        return "InviteFriendsData{" +
                "isInvite=" + isInvite +
                '}'+"\n"+"FansDto{compare='" + getCompare() + "', topPageNo="
                + getTopPageNo() + ", userId='" + getUserId() + "', total=" + getTotal() + ", bottonPageNo="
                + getBottonPageNo() + ", pageNo=" + getPageNo() + ", name='" + getName() + "', totalPages="
                + getTotalPages() + ", attentionId='" + getAttentionId() + "', end=" + getEnd() + ", nextPageNo="
                + getNextPageNo() + ", id='" + getId() + "', begin=" + getBegin() + ", followedId='" + getFollowedId()
                + "', headPortraitDfs='" + getHeadPortraitDfs() + "', goodsCount=" + getGoodsCount() + ", mutualStatus="
                + getMutualStatus() + "}";
    }
}
