/*
 * Tracks one media entry as either an existing remote image or video, given by URL, or a newly
 * chosen upload wrapped in an UploadFileDisplayBean. Its three flags can't be set from outside;
 * they change only as side effects of the public setters, so the order of setter calls decides the
 * final state.
 */
package com.ixdavo.infuneye.ui.discover.data;

public class EditUploadFileDisplayBean {

    /**
     * Starts true and is cleared by setUploadFileDisplayBean or setOldOssVideoPlayUrl, never set
     * back; setting only oldImageOssUrl leaves it true.
     */
    private boolean isAdd=true;

    public EditUploadFileDisplayBean() {
    }

    private boolean isOld=false;

    public boolean isOld() {
        return isOld;
    }

    private void setOld(boolean old) {
        isOld = old;
    }

    //老的图片
    private String oldImageOssUrl;

    public String getOldImageOssUrl() {
        return oldImageOssUrl;
    }

    /**
     * Marks the entry as old; a later setUploadFileDisplayBean turns isOld back to false but keeps
     * this URL.
     */
    public void setOldImageOssUrl(String oldImageOssUrl) {
        this.oldImageOssUrl = oldImageOssUrl;
        setOld(true);
    }

    private boolean oldIsVideo=false;

    public boolean isOldIsVideo() {
        return oldIsVideo;
    }

    private void setOldIsVideo(boolean oldIsVideo) {
        this.oldIsVideo = oldIsVideo;
    }

    //新的图片
    private UploadFileDisplayBean uploadFileDisplayBean;

    public UploadFileDisplayBean getUploadFileDisplayBean() {
        return uploadFileDisplayBean;
    }

    public void setUploadFileDisplayBean(UploadFileDisplayBean uploadFileDisplayBean) {
        this.uploadFileDisplayBean = uploadFileDisplayBean;
        // Clearing isOld here means whichever of this and setOldImageOssUrl runs last decides
        // isOld.
        setOld(false);
        setAddFalse();
    }


    private String oldOssVideoPlayUrl;

    public String getOldOssVideoPlayUrl() {
        return oldOssVideoPlayUrl;
    }

    public void setOldOssVideoPlayUrl(String oldOssVideoPlayUrl) {
        // Also sets oldIsVideo, which nothing resets, so an entry once given a video URL stays
        // marked as video.
        this.oldOssVideoPlayUrl = oldOssVideoPlayUrl;
        setOldIsVideo(true);
        setAddFalse();
    }

    public boolean isAdd() {
        return isAdd;
    }

    private void setAddFalse() {
        isAdd = false;
    }

    @Override
    public String toString() {
        return "EditUploadFileDisplayBean{" +
                "isAdd=" + isAdd +
                ", isOld=" + isOld +
                ", oldImageOssUrl='" + oldImageOssUrl + '\'' +
                ", oldIsVideo=" + oldIsVideo +
                ", oldOssVideoPlayUrl='" + oldOssVideoPlayUrl + '\'' +
                ", uploadFileDisplayBean=" + uploadFileDisplayBean +
                '}';
    }
}
