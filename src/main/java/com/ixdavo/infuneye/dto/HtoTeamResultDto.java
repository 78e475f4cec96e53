/*
 * Serializable result holding one team count and four TeamDto lists. Each list is null until set
 * and is returned by reference, so callers share the same list object with this DTO.
 */
package com.ixdavo.infuneye.dto;

import java.io.Serializable;
import java.util.List;

public class HtoTeamResultDto implements Serializable {



    /**
     * 商品开的团
     */
    private int goodsTeamTotalNum;
    /**
     * 我的团
     */

    private List<TeamDto> myTeamVOList;

    /**
     * Nothing ties the goods-team count to the size of any of these lists; the count and each list
     * are set independently and may disagree.
     */
    private List<TeamDto> teamVOList;

    private List<TeamDto> myGoodsTeamList;

    /**
     * The personal goods and activity team lists sit beside myTeamVOList without any check that
     * they are subsets of it.
     */
    private List<TeamDto> myActivityTeamList;


    public int getGoodsTeamTotalNum() {
        return goodsTeamTotalNum;
    }

    public void setGoodsTeamTotalNum(int goodsTeamTotalNum) {
        this.goodsTeamTotalNum = goodsTeamTotalNum;
    }

    public List<TeamDto> getMyTeamVOList() {
        return myTeamVOList;
    }

    public void setMyTeamVOList(List<TeamDto> myTeamVOList) {
        this.myTeamVOList = myTeamVOList;
    }

    public List<TeamDto> getTeamVOList() {
        return teamVOList;
    }

    public void setTeamVOList(List<TeamDto> teamVOList) {
        this.teamVOList = teamVOList;
    }

    public List<TeamDto> getMyGoodsTeamList() {
        return myGoodsTeamList;
    }

    public void setMyGoodsTeamList(List<TeamDto> myGoodsTeamList) {
        this.myGoodsTeamList = myGoodsTeamList;
    }

    public List<TeamDto> getMyActivityTeamList() {
        return myActivityTeamList;
    }

    public void setMyActivityTeamList(List<TeamDto> myActivityTeamList) {
        this.myActivityTeamList = myActivityTeamList;
    }
}
