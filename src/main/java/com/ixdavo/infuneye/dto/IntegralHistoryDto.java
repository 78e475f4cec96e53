/*
 * Holds either one points record (time, action, item, acting user and score) or a month header
 * (month text and month total), so a list can mix both kinds in one type. Which fields matter
 * depends on the role the object plays. Fields of the other role stay null or 0.
 */
package com.ixdavo.infuneye.dto;

/**
 * A points record, or a month's header row built on the client.
 */
public class IntegralHistoryDto {
    /**
     * monthTimeStr and monthTotalScore belong to the header role.
     */
    private String monthTimeStr;
    private int monthTotalScore;
    private int totalScore;
    private long dateTime;
    /**
     * Reads 0 when unset.
     */
    private int actionType;
    /**
     * Named goodId here, not goodsId as in the other bodies.
     */
    private String goodId;
    private String goodName;
    private String actionUserName;
    /**
     * A String while the totals are ints, so a caller adding record scores into monthTotalScore
     * must parse each one first.
     */
    private String scoreNumber;

    public String getMonthTimeStr() {
        return monthTimeStr;
    }

    public void setMonthTimeStr(String monthTimeStr) {
        this.monthTimeStr = monthTimeStr;
    }

    public int getMonthTotalScore() {
        return monthTotalScore;
    }

    public void setMonthTotalScore(int monthTotalScore) {
        this.monthTotalScore = monthTotalScore;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getActionUserName() {
        return actionUserName;
    }

    public void setActionUserName(String actionUserName) {
        this.actionUserName = actionUserName;
    }

    public String getScoreNumber() {
        return scoreNumber;
    }

    public void setScoreNumber(String scoreNumber) {
        this.scoreNumber = scoreNumber;
    }
}
