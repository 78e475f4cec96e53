/*
 * Carries one post or topic record between layers: its content and media links, the owning user,
 * team and activity, engagement counts, the current viewer's relation flags, audit and report
 * state, and paging figures for the list it belongs to. Nearly every member is a plain field with
 * a getter and setter, so values are copied in and out one at a time and nothing keeps related
 * fields consistent. The only logic is getIsLike, which turns the stored text flag into an int,
 * and toString, which builds a single-line dump of most fields. Numeric fields that are never set
 * read as 0, and object fields read as null.
 */
package com.ixdavo.infuneye.dto;

import com.ixdavo.infuneye.util.StringHelper;

import java.io.Serializable;
import java.util.List;

/**
 * 精选详情Dto
 */

public class IntrestDetailDto implements Serializable {
    /**
     * Held as text here, while the matching end position is an int, so the two cannot be compared
     * without parsing begin first.
     */
    private String begin;
    private int bottonPageNo;//底部页面号码
    private String video;
    private String title;
    private String pictures;
    private String thumbnailImg;//缩略图
    private String headPortraitDfs; //头像
    private String userName;
    private String userId;
    private int totalPages; //总页数
    private int nextPageNo; //下一页号
    private String originalImg;//原图片地址
    private String videopic;//视频中的图片
    private String thumbnailImgExt;
    private int pageSize; //每页大小
    private String teamName;
    /**
     * auditTime and recDate are raw long values with no unit or clock enforced here; both read 0
     * until set, and neither appears in toString.
     */
    private long auditTime;
    private long recDate;

    public long getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(long auditTime) {
        this.auditTime = auditTime;
    }

    public long getRecDate() {
        return recDate;
    }

    public void setRecDate(long recDate) {
        this.recDate = recDate;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

	public int getIsDel()
	{
		return isDel;
	}

	public void setIsDel(int isDel)
	{
		this.isDel = isDel;
	}

	/**
	 * Any int is accepted; an unset value reads as 0 and cannot be told apart from an explicit 0.
	 */
	private int isDel;

    public int getAuditStatus() {
		return auditStatus;
	}

	public void setAuditStatus(int auditStatus) {
		this.auditStatus = auditStatus;
	}

	public String getAuditOpinion() {
		return auditOpinion;
	}

	public void setAuditOpinion(String auditOpinion) {
		this.auditOpinion = auditOpinion;
	}

	public int getReportStatus() {
		return reportStatus;
	}

	public void setReportStatus(int reportStatus) {
		this.reportStatus = reportStatus;
	}

	public String getReportRemark() {
		return reportRemark;
	}

	public void setReportRemark(String reportRemark) {
		this.reportRemark = reportRemark;
	}

	/**
	 * auditStatus and reportStatus likewise take any int and default to 0, while auditOpinion and
	 * reportRemark stay null until set.
	 */
	private int auditStatus;
    private String auditOpinion;
	private int reportStatus;
	private String reportRemark;



	public int getIsScoreAction() {
    	return isScoreAction;
    }

    public void setIsScoreAction(int isScoreAction) {
    	this.isScoreAction = isScoreAction;
    }
	//1加过积分 2 没有加过积分
    private int isScoreAction;

    /**
     * Kept as text even though getIsLike hands out an int; setIsLike stores whatever string
     * arrives, and conversion happens only on read.
     */
    private String isLike;//点赞标记(0:未点;1:已点)
    /**
     * Text, unlike the int likeNumber and comments counts, so it may be null and prints unquoted
     * in toString.
     */
    private String shareNumber;

    public String getShareNumber() {
        return shareNumber;
    }

    public void setShareNumber(String shareNumber) {
        this.shareNumber = shareNumber;
    }

    public String getActiveName() {
        return activeName;
    }

    public void setActiveName(String activeName) {
        this.activeName = activeName;
    }

    private String  activeName; //活动名称

    public int getFocusNumber() {
        return focusNumber;
    }

    public void setFocusNumber(int focusNumber) {
        this.focusNumber = focusNumber;
    }

    private int focusNumber; //参与人数

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object; it is null when never set.
     */
    public List<DissCussDto> getDiscussionOnlyOne() {
        return discussionOnlyOne;
    }

    public void setDiscussionOnlyOne(List<DissCussDto> discussionOnlyOne) {
        this.discussionOnlyOne = discussionOnlyOne;
    }

    private List<DissCussDto> discussionOnlyOne;//话题下面的最新的一条回复

    public int getMutualStatus() {
        return mutualStatus;
    }

    public void setMutualStatus(int mutualStatus) {
        this.mutualStatus = mutualStatus;
    }

    private int mutualStatus;//当前用户是否与帖子拥有者相互关注——0未关注，2相互关注

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getLikeNumber() {
        return likeNumber;
    }

    public void setLikeNumber(int likeNumber) {
        this.likeNumber = likeNumber;
    }



    private int comments;//	话题下面回复的数量
    private int likeNumber;//点赞数

    /**
     * Converts on every call. When StringHelper.isEmpty reports the stored text empty, the result
     * is 0; otherwise Integer.valueOf parses the text and the Integer is unboxed. For example, "1"
     * gives 1, while text such as "yes" or " 1" makes Integer.valueOf throw NumberFormatException.
     */
    public int getIsLike() {
        if (StringHelper.isEmpty(isLike)) {
            return 0;
        } else {
            return Integer.valueOf(isLike);
        }
    }

    /**
     * Takes a String while the getter returns an int, so the property's type differs between write
     * and read.
     */
    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getOriginalImg() {
        return originalImg;
    }

    public void setOriginalImg(String originalImg) {
        this.originalImg = originalImg;
    }

    public String getVideopic() {
        return videopic;
    }

    public void setVideopic(String videopic) {
        this.videopic = videopic;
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

    /**
     * Like pageNo, nextPageNo, topPageNo, bottonPageNo, totalPages and total, this value is only
     * stored; nothing here derives one from another, so whoever fills the object must set them
     * consistently.
     */
    private int previousPageNo;

    public String getActiveId() {
        return activeId;
    }

    public void setActiveId(String activeId) {
        this.activeId = activeId;
    }

    private String activeId;//话题将参与的活动ID

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getThumbnailImg() {
        return thumbnailImg;
    }

    public void setThumbnailImg(String thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTopPageNo() {
        return topPageNo;
    }

    public void setTopPageNo(int topPageNo) {
        this.topPageNo = topPageNo;
    }

    public String getPictures() {
        return pictures;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }


    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    private int pageNo; //页号
    private int total; //总数
    private int topPageNo; //顶部页号码
    private String pic;//图片地址（可能为空）

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public String getContentM() {
        return contentM;
    }

    public void setContentM(String contentM) {
        this.contentM = contentM;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsJoinTeam() {
        return isJoinTeam;
    }

    public void setIsJoinTeam(int isJoinTeam) {
        this.isJoinTeam = isJoinTeam;
    }

    public String getHeadPortraitDfs() {
        return headPortraitDfs;
    }

    public void setHeadPortraitDfs(String headPortraitDfs) {
        this.headPortraitDfs = headPortraitDfs;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    private String id;//话题ID
    private String contentM;//描述（手机版）
    private int end;//结束
    /**
     * isJoinTeam, isAttention and isFocus all read 0 until set, which their documented codes treat
     * as the negative case: not joined, not following, not a topic.
     */
    private int isJoinTeam;//是否已经加入了您的组 1：是  0：否

    public int getBottonPageNo() {
        return bottonPageNo;
    }

    public void setBottonPageNo(int bottonPageNo) {
        this.bottonPageNo = bottonPageNo;
    }

    private int isAttention;//当前用户是否关注了这条帖子 1 已经关注该帖子  0未关注该帖子

    public int getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    private int isFocus;//	判断是否是话题，1 话题  0 非话题

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    private String teamId;//当前用户所绑定的组

    public String getThumbnailImgExt() {
        return thumbnailImgExt;
    }

    public void setThumbnailImgExt(String thumbnailImgExt) {
        this.thumbnailImgExt = thumbnailImgExt;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getNextPageNo() {
        return nextPageNo;
    }

    public void setNextPageNo(int nextPageNo) {
        this.nextPageNo = nextPageNo;
    }

    public String getBegin() {
        return begin;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    /**
     * Unlike the other flags, this one is a String with no documented values; toString prints it
     * raw.
     */
    private String isActivate;

    public String getIsActivate() {
        return isActivate;
    }

    public void setIsActivate(String isActivate) {
        this.isActivate = isActivate;
    }

	public int getGoodsStatus()
	{
		return goodsStatus;
	}

	public void setGoodsStatus(int goodsStatus)
	{
		this.goodsStatus = goodsStatus;
	}

	/**
	 * The default 0 falls on the first documented status, so a record whose status was never set
	 * reads as a draft.
	 */
	private int goodsStatus;//	状态（0草稿，1待审核，2审核不通过，3审核通过）

	/**
	 * Prints fields in a fixed order that differs from their declaration order, and leaves out
	 * video, auditTime and recDate. isLike is printed as raw text, so a non-numeric value shows
	 * here without the exception getIsLike would throw. discussionOnlyOne is rendered through the
	 * list's own toString, and a null string field prints as 'null' inside its quotes.
	 */
	@Override
	public String toString() {
		return "IntrestDetailDto{" +
				"shareNumber=" + shareNumber +
				", isLike=" + isLike +
				", originalImg='" + originalImg + '\'' +
				", videopic='" + videopic + '\'' +
				", pageSize=" + pageSize +
				", previousPageNo=" + previousPageNo +
				", activeId='" + activeId + '\'' +
				", pic='" + pic + '\'' +
				", thumbnailImg='" + thumbnailImg + '\'' +
				", title='" + title + '\'' +
				", topPageNo=" + topPageNo +
				", pictures='" + pictures + '\'' +
				", total=" + total +
				", pageNo=" + pageNo +
				", teamName='" + teamName + '\'' +
				", end=" + end +
				", contentM='" + contentM + '\'' +
				", id='" + id + '\'' +
				", isJoinTeam=" + isJoinTeam +
				", headPortraitDfs='" + headPortraitDfs + '\'' +
				", userName='" + userName + '\'' +
				", userId='" + userId + '\'' +
				", activeName='" + activeName + '\'' +
				", isAttention=" + isAttention +
				", bottonPageNo=" + bottonPageNo +
				", isFocus=" + isFocus +
				", teamId='" + teamId + '\'' +
				", thumbnailImgExt='" + thumbnailImgExt + '\'' +
				", totalPages=" + totalPages +
				", nextPageNo=" + nextPageNo +
				", begin='" + begin + '\'' +
				", isActivate='" + isActivate + '\'' +
				", likeNumber=" + likeNumber +
				", comments=" + comments +
				", mutualStatus=" + mutualStatus +
				", focusNumber=" + focusNumber +
				", auditStatus=" + auditStatus +
				", auditOpinion='" + auditOpinion + '\'' +
				", reportStatus=" + reportStatus +
				", reportRemark='" + reportRemark + '\'' +
				", isScoreAction=" + isScoreAction +
				", goodsStatus=" + goodsStatus +
				", isDel=" + isDel +
				", discussionOnlyOne=" + discussionOnlyOne +
				'}';
	}
}
