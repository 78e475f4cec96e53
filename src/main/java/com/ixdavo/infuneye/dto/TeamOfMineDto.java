/*
 * Holds seven int tallies for one member of a team: comments, focus, goods, likes, shares, team
 * members and total score. Each is read and written through a plain getter and setter with no
 * checks, and the class is Serializable so it can sit inside TeamRankDto as the myTeamMember
 * field.
 */
package com.ixdavo.infuneye.dto;

import java.io.Serializable;

public class TeamOfMineDto implements Serializable{
    /**
     * Every tally is a primitive int, so one that was never set reads as 0 and cannot be told
     * apart from a real zero.
     */
    private int commentsNumber;
    private int focusNumber;
    private int goodsCount;
    private int likeNumber;
    private int shareNumber;
    private int teamMembers;
    private int totalScore;


    public int getCommentsNumber() {
        return commentsNumber;
    }

    public void setCommentsNumber(int commentsNumber) {
        this.commentsNumber = commentsNumber;
    }

    public int getShareNumber() {
        return shareNumber;
    }

    public void setShareNumber(int shareNumber) {
        this.shareNumber = shareNumber;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public int getFocusNumber() {
        return focusNumber;
    }

    public void setFocusNumber(int focusNumber) {
        this.focusNumber = focusNumber;
    }

    public int getTeamMembers() {
        return teamMembers;
    }

    public void setTeamMembers(int teamMembers) {
        this.teamMembers = teamMembers;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public int getLikeNumber() {
        return likeNumber;
    }

    public void setLikeNumber(int likeNumber) {
        this.likeNumber = likeNumber;
    }

    @Override
    public String toString() {
        // Prints the tallies in getter order, not declaration order, e.g.
        // TeamOfMineDto{commentsNumber=3, shareNumber=0, ..., likeNumber=5}.
        return "TeamOfMineDto{" +
                "commentsNumber=" + commentsNumber +
                ", shareNumber=" + shareNumber +
                ", goodsCount=" + goodsCount +
                ", focusNumber=" + focusNumber +
                ", teamMembers=" + teamMembers +
                ", totalScore=" + totalScore +
                ", likeNumber=" + likeNumber +
                '}';
    }
}
