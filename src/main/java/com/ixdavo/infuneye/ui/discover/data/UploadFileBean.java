/*
 * Records one file for upload to object storage: its local path, the storage object key and the
 * public URL built from that key. For videos it holds the same three values again for a screenshot
 * image uploaded alongside the video.
 */
package com.ixdavo.infuneye.ui.discover.data;

public class UploadFileBean {
    private  String objectKey;

    private String ossUrl;//上传阿里Oss的Url
    private String localFilePath;//上传的本地的文件路径
    /**
     * Nothing here links this flag to the screenshot fields; callers set it and fill those fields
     * separately.
     */
    private boolean isVideo=false;
    //视频额外上传的视频截图
    private String videoPicLocalPath;
    private String videoPicObjectKey;
    private String videoPicOssUrl;

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
        setOssUrl(System.getProperty("infuneye.mediaUrl", "http://media.example/") + objectKey);
    }

    public String getOssUrl() {
        return ossUrl;
    }

    /**
     * A URL set directly stays in place until setObjectKey is called again.
     */
    public void setOssUrl(String ossUrl) {
        this.ossUrl = ossUrl;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public String getVideoPicLocalPath() {
        return videoPicLocalPath;
    }

    public void setVideoPicLocalPath(String videoPicLocalPath) {
        this.videoPicLocalPath = videoPicLocalPath;
    }

    public String getVideoPicObjectKey() {
        return videoPicObjectKey;
    }

    public void setVideoPicObjectKey(String videoPicObjectKey) {
        this.videoPicObjectKey = videoPicObjectKey;
        // Uses the same derivation as setObjectKey, here applied to the screenshot key.
        setVideoPicOssUrl(System.getProperty("infuneye.mediaUrl", "http://media.example/") + videoPicObjectKey);
    }

    public String getVideoPicOssUrl() {
        return videoPicOssUrl;
    }

    public void setVideoPicOssUrl(String videoPicOssUrl) {
        this.videoPicOssUrl = videoPicOssUrl;
    }

    @Override
    public String toString() {
        return "UploadFileBean{" +
                "objectKey='" + objectKey + '\'' +
                ", ossUrl='" + ossUrl + '\'' +
                ", localFilePath='" + localFilePath + '\'' +
                ", isVideo=" + isVideo +
                ", videoPicLocalPath='" + videoPicLocalPath + '\'' +
                ", videoPicObjectKey='" + videoPicObjectKey + '\'' +
                ", videoPicOssUrl='" + videoPicOssUrl + '\'' +
                '}';
    }
}
