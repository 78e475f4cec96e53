/*
 * Holds one user from a follow or fans list, with ids, name, pictures, item count and follow
 * status. Each row also carries paging numbers such as pageNo, totalPages, begin and end. All
 * fields are plain values, and no links between them are checked.
 */
package com.ixdavo.infuneye.dto;

/**
 * A user in a follow or fans list; mutualStatus 1 or 3 means followed.
 */
public class FansDto {
    /**
     * Kept as text; this class does not interpret it.
     */
    private String compare;
    /**
     * This and the other paging ints (pageNo, totalPages, total, begin, end, nextPageNo) read 0
     * when unset. None is derived from another; for example, nextPageNo is not computed as pageNo
     * + 1.
     */
    private int topPageNo;
    private String userId;
    private int total;
    private int bottonPageNo;
    private int pageNo;
    private String name;
    private int totalPages;
    /**
     * attentionId, followedId, userId and id are four separate strings; none is derived from
     * another.
     */
    private String attentionId;
    private int end;
    private int nextPageNo;
    private String id;
    private int begin;
    private String followedId;
    /**
     * headPortraitDfs and headPortrait are set independently; nothing keeps them alike.
     */
    private String headPortraitDfs;
    private int goodsCount;
    /**
     * Reads 0 when unset, which is neither of the followed values.
     */
    private int mutualStatus;
    /**
     * Stored exactly as given, with no format check.
     */
    private String userMobile;
    private String headPortrait;

    public String getCompare() {
        return compare;
    }

    public void setCompare(String compare) {
        this.compare = compare;
    }

    public int getTopPageNo() {
        return topPageNo;
    }

    public void setTopPageNo(int topPageNo) {
        this.topPageNo = topPageNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getBottonPageNo() {
        return bottonPageNo;
    }

    public void setBottonPageNo(int bottonPageNo) {
        this.bottonPageNo = bottonPageNo;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public String getAttentionId() {
        return attentionId;
    }

    public void setAttentionId(String attentionId) {
        this.attentionId = attentionId;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public int getNextPageNo() {
        return nextPageNo;
    }

    public void setNextPageNo(int nextPageNo) {
        this.nextPageNo = nextPageNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getBegin() {
        return begin;
    }

    public void setBegin(int begin) {
        this.begin = begin;
    }

    public String getFollowedId() {
        return followedId;
    }

    public void setFollowedId(String followedId) {
        this.followedId = followedId;
    }

    public String getHeadPortraitDfs() {
        return headPortraitDfs;
    }

    public void setHeadPortraitDfs(String headPortraitDfs) {
        this.headPortraitDfs = headPortraitDfs;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public int getMutualStatus() {
        return mutualStatus;
    }

    public void setMutualStatus(int mutualStatus) {
        this.mutualStatus = mutualStatus;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }
}
