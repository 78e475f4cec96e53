/*
 * Groups a list of RankDto scores with one separate RankDto for the current user. The two are set
 * independently, and nothing here ties the user entry to the list.
 */
package com.ixdavo.infuneye.dto;

import java.io.Serializable;
import java.util.List;

public class PersonalRankResult implements Serializable {
    private List<RankDto> scoreList;

    public List<RankDto> getScoreList() {
        return scoreList;
    }

    public void setScoreList(List<RankDto> scoreList) {
        this.scoreList = scoreList;
    }

    public RankDto getUser() {
        return user;
    }

    public void setUser(RankDto user) {
        this.user = user;
    }

    /**
     * 当前用户的排名数据
     */
    private RankDto user;
}
