/*
 * Holds exchange figures: an end time, a points-per-unit scale, and two point totals. It is not
 * Serializable, unlike its sibling DTOs. All fields are primitives, so any value never set reads
 * as 0 rather than null.
 */
package com.ixdavo.infuneye.dto;

public class ExchangeDto {

    /**
     * A long, so a millisecond-style timestamp fits without overflow; the class itself does not
     * interpret or validate it.
     */
    private long endDate;//有效截止时间
    private int exchangeScoreScale;//1元兑换积分比例
    /**
     * Plain ints, so no relation between totalScore and faceScore is enforced here, and sums
     * beyond Integer.MAX_VALUE would wrap.
     */
    private int totalScore;//扫脸总积分，
    private int faceScore;//扫脸的积分

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public int getExchangeScoreScale() {
        return exchangeScoreScale;
    }

    public void setExchangeScoreScale(int exchangeScoreScale) {
        this.exchangeScoreScale = exchangeScoreScale;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public int getFaceScore() {
        return faceScore;
    }

    public void setFaceScore(int faceScore) {
        this.faceScore = faceScore;
    }
}
