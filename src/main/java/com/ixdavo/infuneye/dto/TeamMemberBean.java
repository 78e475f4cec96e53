/*
 * Describes one team member row together with paging figures for the member list: identity, head
 * portrait, and counts of goods, invites, likes, shares and follows. Every field is a String,
 * counts and page numbers included, so values stay exactly as given and unset ones are null rather
 * than 0. Any arithmetic needs parsing first, and Integer.parseInt throws NumberFormatException on
 * null, empty or non-numeric text. The class has only getters and setters and no toString
 * override.
 */
package com.ixdavo.infuneye.dto;

import java.io.Serializable;

public class TeamMemberBean implements Serializable {

    public String getBegin() {
        return begin;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public String getBottonPageNo() {
        return bottonPageNo;
    }

    public void setBottonPageNo(String bottonPageNo) {
        this.bottonPageNo = bottonPageNo;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getFocusNumber() {
        return focusNumber;
    }

    public void setFocusNumber(String focusNumber) {
        this.focusNumber = focusNumber;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getInviteNumber() {
        return inviteNumber;
    }

    public void setInviteNumber(String inviteNumber) {
        this.inviteNumber = inviteNumber;
    }

    public String getLikeNumber() {
        return likeNumber;
    }

    public void setLikeNumber(String likeNumber) {
        this.likeNumber = likeNumber;
    }

    public String getMemberHeadPortrait() {
        return memberHeadPortrait;
    }

    public void setMemberHeadPortrait(String memberHeadPortrait) {
        this.memberHeadPortrait = memberHeadPortrait;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getNextPageNo() {
        return nextPageNo;
    }

    public void setNextPageNo(String nextPageNo) {
        this.nextPageNo = nextPageNo;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPreviousPageNo() {
        return previousPageNo;
    }

    public void setPreviousPageNo(String previousPageNo) {
        this.previousPageNo = previousPageNo;
    }

    public String getShareNumber() {
        return shareNumber;
    }

    public void setShareNumber(String shareNumber) {
        this.shareNumber = shareNumber;
    }

    public String getTopPageNo() {
        return topPageNo;
    }

    public void setTopPageNo(String topPageNo) {
        this.topPageNo = topPageNo;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    public String getUserGoodsShareNumber() {
        return userGoodsShareNumber;
    }

    public void setUserGoodsShareNumber(String userGoodsShareNumber) {
        this.userGoodsShareNumber = userGoodsShareNumber;
    }

    public String getUserShareNumber() {
        return userShareNumber;
    }

    public void setUserShareNumber(String userShareNumber) {
        this.userShareNumber = userShareNumber;
    }

    /**
     * begin, bottonPageNo and end carry no comments and are free text; nothing relates them to
     * pageNo or pageSize.
     */
    private String begin;
    private String bottonPageNo;
    private String end;
    private String focusNumber;//关注数量
    private String goodsNumber;//用户已在本组分享衣服数量
    private String inviteNumber;//邀请数量
    private String likeNumber;//本组点赞数量
    private String memberHeadPortrait;//成员头像
    private String memberId;//成员id
    private String memberName;//成员名字
    private String nextPageNo;//下一页号
    private String order;//排序

    /**
     * pageNo and pageSize are text and are never checked against totalPages or total.
     */
    private String pageNo;
    private String pageSize;
    private String previousPageNo;//前一页号
    private String shareNumber;//该组分享数量
    private String topPageNo;//顶部页号
    private String total;//总数量
    private String totalPages;//总页数
    /**
     * userGoodsShareNumber and userShareNumber are separate strings from shareNumber and
     * goodsNumber; none is derived from another.
     */
    private String userGoodsShareNumber;//用户本次分享数量
    private String userShareNumber;
}
