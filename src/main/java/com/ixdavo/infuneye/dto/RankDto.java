/*
 * Holds one ranking row: id, name, picture, rank and total score.
 */
package com.ixdavo.infuneye.dto;

/**
 * A ranking row.
 */
public class RankDto {
    private String id;
    private String name;
    /**
     * The snake_case field names carry through to the getters, e.g. getHead_portrait_dfs.
     */
    private String head_portrait_dfs;
    /**
     * A String, so sorting rows by it compares text, and "10" comes before "2".
     */
    private String rank;
    /**
     * A double, so a score such as 12.5 keeps its fraction.
     */
    private double total_score;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead_portrait_dfs() {
        return head_portrait_dfs;
    }

    public void setHead_portrait_dfs(String head_portrait_dfs) {
        this.head_portrait_dfs = head_portrait_dfs;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public double getTotal_score() {
        return total_score;
    }

    public void setTotal_score(double total_score) {
        this.total_score = total_score;
    }
}
