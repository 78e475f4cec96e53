/*
 * Holds one team's listing or detail data: identity, captain, image and brief, the linked activity
 * and its status, member, goods, like, comment and share counts, the viewer's join flags, and
 * paging figures for the list it came from. It is a plain bean with a getter and setter per field
 * and no derived values. Pagination numbers such as pageNo, nextPageNo and totalPages are
 * therefore only as consistent as whoever sets them. All counters and flags are ints that read 0
 * until set, while id, names, createTime, order and image paths are strings that stay null.
 * toString prints every field except teamMyGoodsCount.
 */
package com.ixdavo.infuneye.dto;

import java.io.Serializable;

public class TeamDto implements Serializable {
    /* teamMyGoodsCount: 服装数量
       activityStatus: 状态（0已结束，1未开始，2进行中）
       isCanJoinTeam: 是否能加入组（0：表示不能；1：表示能）
       rowNo: 排序号
       isJoinedTeam: 是否加入该组（0未加入；1已加入）
    */
    public int getTeamMyGoodsCount() {
        return teamMyGoodsCount;
    }

    public void setTeamMyGoodsCount(int teamMyGoodsCount) {
        this.teamMyGoodsCount = teamMyGoodsCount;
    }

    /**
     * Left out of toString, so it never appears in string dumps of this object.
     */
    private int teamMyGoodsCount;

    public int getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    /**
     * The default 0 coincides with the ended status in the header comment, so a team whose status
     * was never filled in reads as ended.
     */
    private int activityStatus;

    public int getIsCanJoinTeam() {
        return isCanJoinTeam;
    }

    public void setIsCanJoinTeam(int isCanJoinTeam) {
        this.isCanJoinTeam = isCanJoinTeam;
    }

    /**
     * The default 0 reads as cannot join. This field is separate from isCanJoinedTeam, and setting
     * one leaves the other untouched.
     */
    private int isCanJoinTeam;

    public int getRowNo() {
        return rowNo;
    }

    public void setRowNo(int rowNo) {
        this.rowNo = rowNo;
    }

    /**
     * Any int is stored; nothing here sorts by it or checks it for uniqueness.
     */
    private int rowNo;

    public int getIsJoinedTeam() {
        return isJoinedTeam;
    }

    public void setIsJoinedTeam(int isJoinedTeam) {
        this.isJoinedTeam = isJoinedTeam;
    }

    /**
     * The default 0 reads as not joined.
     */
    private int isJoinedTeam;

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    private String teamName;

    public int getTeamStatus() {
        return teamStatus;
    }

    public void setTeamStatus(int teamStatus) {
        this.teamStatus = teamStatus;
    }

    /**
     * No codes are documented or checked for teamStatus; it is distinct from activityStatus, and
     * both are stored as given.
     */
    private int teamStatus;




    public int getTopPageNo() {
        return topPageNo;
    }

    public void setTopPageNo(int topPageNo) {
        this.topPageNo = topPageNo;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }



    /**
     * id is a String, while all the counts and paging values are ints.
     */
    private String id; //	主键
    private int topPageNo; //顶部页号
    private int total; //总数
    private int totalPages; //总页数
    private int totalPoints;//获得总积分


    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getAttentionCount() {
        return attentionCount;
    }

    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
    }

    public int getBegin() {
        return begin;
    }

    public void setBegin(int begin) {
        this.begin = begin;
    }

    public int getBottonPageNo() {
        return bottonPageNo;
    }

    public void setBottonPageNo(int bottonPageNo) {
        this.bottonPageNo = bottonPageNo;
    }

    public String getCaptainHeadPortrait() {
        return captainHeadPortrait;
    }

    public void setCaptainHeadPortrait(String captainHeadPortrait) {
        this.captainHeadPortrait = captainHeadPortrait;
    }

    public String getCaptainId() {
        return captainId;
    }

    public void setCaptainId(String captainId) {
        this.captainId = captainId;
    }

    public String getCaptainName() {
        return captainName;
    }

    public void setCaptainName(String captainName) {
        this.captainName = captainName;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getMaxTeamBrief() {
        return maxTeamBrief;
    }

    public void setMaxTeamBrief(int maxTeamBrief) {
        this.maxTeamBrief = maxTeamBrief;
    }

    public int getNextPageNo() {
        return nextPageNo;
    }

    public void setNextPageNo(int nextPageNo) {
        this.nextPageNo = nextPageNo;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPreviousPageNo() {
        return previousPageNo;
    }

    public void setPreviousPageNo(int previousPageNo) {
        this.previousPageNo = previousPageNo;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public String getTeamBrief() {
        return teamBrief;
    }

    public void setTeamBrief(String teamBrief) {
        this.teamBrief = teamBrief;
    }

    public int getTeamMembers() {
        return teamMembers;
    }

    public void setTeamMembers(int teamMembers) {
        this.teamMembers = teamMembers;
    }

    public String getTeamImage() {
        return teamImage;
    }

    public void setTeamImage(String teamImage) {
        this.teamImage = teamImage;
    }

    public int getIsCanJoinedTeam() {
        return isCanJoinedTeam;
    }

    public void setIsCanJoinedTeam(int isCanJoinedTeam) {
        this.isCanJoinedTeam = isCanJoinedTeam;
    }

    private String activityId; //活动Id
    private int attentionCount; //关注数
    /**
     * begin and end are ints here, whereas IntrestDetailDto keeps begin as text and TeamMemberBean
     * keeps both as text, so copying between these types needs conversion.
     */
    private int begin; //开始（手机版）
    private int bottonPageNo; //底部页号
    private String captainHeadPortrait;//队长头像文件路径
    private String captainId; //队长Id
    private String captainName;//队长名字
    private int commentCount; //评论数
    /**
     * Plain text; no date format is parsed or checked.
     */
    private String createTime; //创建时间
    private int end; //结束（手机版）
    private int goodsCount; //商品总数
    private int likeCount; //点赞数
    /**
     * An int held separately from teamBrief; nothing here trims or checks the brief against it.
     */
    private int maxTeamBrief; //最大组简介
    private int nextPageNo; //下一页号
    /**
     * Free text passed through as given; no allowed values are checked.
     */
    private String order; //排序

    private int pageNo; //当前页号
    private int pageSize; //当前页大小
    private int previousPageNo; //上一页号
    private int shareCount; //分享数
    private String teamBrief; //组简介
    private int teamMembers; //组成员
    private String teamImage; //照片
    /**
     * A second join flag alongside isCanJoinTeam, with no documented codes; toString prints both.
     */
    private int isCanJoinedTeam;


    /**
     * Fields print in an order unlike their declarations. String values are wrapped in quotes, so
     * a null one prints as 'null' and cannot be told from the literal text null.
     */
    @Override
    public String toString() {
        return "TeamDto{" +
                "activityId='" + activityId + '\'' +
                ", attentionCount=" + attentionCount +
                ", begin=" + begin +
                ", isCanJoinTeam=" + isCanJoinTeam +
                ", isCanJoinedTeam=" + isCanJoinedTeam +
                ", activityStatus=" + activityStatus +
                ", bottonPageNo=" + bottonPageNo +
                ", captainHeadPortrait='" + captainHeadPortrait + '\'' +
                ", captainId='" + captainId + '\'' +
                ", captainName='" + captainName + '\'' +
                ", commentCount=" + commentCount +
                ", createTime='" + createTime + '\'' +
                ", end=" + end +
                ", rowNo=" + rowNo +
                ", goodsCount=" + goodsCount +
                ", id='" + id + '\'' +
                ", likeCount=" + likeCount +
                ", maxTeamBrief=" + maxTeamBrief +
                ", nextPageNo=" + nextPageNo +
                ", order='" + order + '\'' +
                ", pageNo=" + pageNo +
                ", pageSize=" + pageSize +
                ", previousPageNo=" + previousPageNo +
                ", shareCount=" + shareCount +
                ", teamBrief='" + teamBrief + '\'' +
                ", teamMembers=" + teamMembers +
                ", teamName='" + teamName + '\'' +
                ", teamStatus=" + teamStatus +
                ", topPageNo=" + topPageNo +
                ", total=" + total +
                ", isJoinedTeam=" + isJoinedTeam +
                ", totalPages=" + totalPages +
                ", totalPoints=" + totalPoints +
                ", teamImage='" + teamImage + '\'' +
                '}';
    }
}
