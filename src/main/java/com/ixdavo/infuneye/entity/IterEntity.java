/*
 * Describes one posted item with its poster, pictures, video flag, like data and paging values,
 * mostly as Strings, plus a long timestamp, two ints and an ImageSizeData object. The like count
 * and the head portrait each exist twice: camelCase likeNumber (Integer) and headPortraitDfs, and
 * snake_case like_number (int) and head_portrait_dfs. Each of these is a separate field with its
 * own accessors, and nothing copies one into the other. toString prints every field except
 * isVideo, videopic and imageSizeData.
 */
package com.ixdavo.infuneye.entity;

import java.io.Serializable;

public class IterEntity implements Serializable {
    /**
     * isLike is a String, not a boolean, so checks compare its text, and an unset value is null.
     */
    private String isLike;
    /**
     * recDate is a primitive long, so an unset value reads as 0; toString still quotes it, e.g.
     * recDate='0'.
     */
    private long recDate;
    /**
     * focusNumber is a String, unlike the numeric like counts below, so it needs parsing before
     * arithmetic.
     */
    private String focusNumber;
    /**
     * Paging values here are Strings, unlike the int paging fields in PersonalInfoResult.UserBean,
     * so the two classes cannot share paging arithmetic without parsing.
     */
    private String pageSize;
    private String previousPageNo;
    /**
     * activeId, teamId and userId refer to other records by String id; nothing here checks that
     * they are set.
     */
    private String activeId;
    /**
     * pic, thumbnailImg and videopic are three separate image Strings; none is filled from
     * another.
     */
    private String pic;
    private String thumbnailImg;
    private String topPageNo;
    private String title;
    private String userName;
    private String userId;
    private String total;
    private String bottonPageNo;
    private String pageNo;
    private String teamId;
    private String totalPages;
    private String end;
    private String nextPageNo;
    private String id;
    private String begin;
    /**
     * likeNumber is a boxed Integer and may be null, so unboxing it into an int without a check
     * throws NullPointerException.
     */
    private Integer likeNumber;
    private String headPortraitDfs;
    /**
     * like_number defaults to 0 and is independent of likeNumber: setting one leaves the other
     * unchanged, so code reading the count must use whichever field was actually filled.
     */
    private int like_number;
    /**
     * Separate from headPortraitDfs; the two use different accessors and may hold different
     * values.
     */
    private String head_portrait_dfs;

    /**
     * isVideo is an int rather than a boolean; neither it nor videopic appears in toString.
     */
    private int isVideo;
    private String videopic;


    //图片尺寸
    private ImageSizeData imageSizeData;



    /**
     * Returns the ImageSizeData reference last set, or null if none was set.
     */
    public ImageSizeData getImageSizeData() {
        return imageSizeData;
    }

    public void setImageSizeData(ImageSizeData imageSizeData) {
        this.imageSizeData = imageSizeData;
    }

    public String getVideopic() { return videopic;    }

    public void setVideopic(String videopic) {       this.videopic = videopic;  }

    public int getIsVideo() {   return isVideo;    }

    public void setIsVideo(int isVideo) {      this.isVideo = isVideo;    }

    public int getLike_number() {         return like_number;    }

    public void setLike_number(int like_number) {           this.like_number = like_number;    }

    public String getHead_portrait_dfs() {           return head_portrait_dfs;    }

    public void setHead_portrait_dfs(String head_portrait_dfs) {           this.head_portrait_dfs = head_portrait_dfs;    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public long getRecDate() {
        return recDate;
    }

    public void setRecDate(long recDate) {
        this.recDate = recDate;
    }

    public String getFocusNumber() {
        return focusNumber;
    }

    public void setFocusNumber(String focusNumber) {
        this.focusNumber = focusNumber;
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

    public String getActiveId() {
        return activeId;
    }

    public void setActiveId(String activeId) {
        this.activeId = activeId;
    }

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

    public String getTopPageNo() {
        return topPageNo;
    }

    public void setTopPageNo(String topPageNo) {
        this.topPageNo = topPageNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getBottonPageNo() {
        return bottonPageNo;
    }

    public void setBottonPageNo(String bottonPageNo) {
        this.bottonPageNo = bottonPageNo;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getNextPageNo() {
        return nextPageNo;
    }

    public void setNextPageNo(String nextPageNo) {
        this.nextPageNo = nextPageNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBegin() {
        return begin;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    /**
     * Returns the boxed value, which may be null; the primitive like_number is read through
     * getLike_number instead.
     */
    public Integer getLikeNumber() {
        return likeNumber;
    }

    public void setLikeNumber(Integer likeNumber) {
        this.likeNumber = likeNumber;
    }

    public String getHeadPortraitDfs() {
        return headPortraitDfs;
    }

    public void setHeadPortraitDfs(String headPortraitDfs) {
        this.headPortraitDfs = headPortraitDfs;
    }

    @Override
    public String toString() {
        // Quotes most values, including the numeric recDate, but prints likeNumber and like_number
        // unquoted, e.g. recDate='0', likeNumber=null, like_number=0.
        return "IterEntity{" +
                "isLike='" + isLike + '\'' +
                ", recDate='" + recDate + '\'' +
                ", focusNumber='" + focusNumber + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", previousPageNo='" + previousPageNo + '\'' +
                ", activeId='" + activeId + '\'' +
                ", pic='" + pic + '\'' +
                ", thumbnailImg='" + thumbnailImg + '\'' +
                ", topPageNo='" + topPageNo + '\'' +
                ", title='" + title + '\'' +
                ", userName='" + userName + '\'' +
                ", userId='" + userId + '\'' +
                ", total='" + total + '\'' +
                ", bottonPageNo='" + bottonPageNo + '\'' +
                ", pageNo='" + pageNo + '\'' +
                ", teamId='" + teamId + '\'' +
                ", totalPages='" + totalPages + '\'' +
                ", end='" + end + '\'' +
                ", nextPageNo='" + nextPageNo + '\'' +
                ", id='" + id + '\'' +
                ", begin='" + begin + '\'' +
                ", likeNumber=" + likeNumber +
                ", headPortraitDfs='" + headPortraitDfs + '\'' +
                ", like_number=" + like_number +
                ", head_portrait_dfs='" + head_portrait_dfs + '\'' +
                '}';
    }

}
