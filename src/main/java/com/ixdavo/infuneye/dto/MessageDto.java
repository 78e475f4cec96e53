/*
 * Holds one message (target id, title, icon and time) plus a nested ExtendBean with push, begin
 * and end times, a picture and an item id. Both classes have only getters, so their values must be
 * written by code that sets the fields directly.
 */
package com.ixdavo.infuneye.dto;

/**
 * A message of the message centre; extend holds what its kind adds.
 */
public class MessageDto {
    private String targetId;
    private String title;
    private String icon;
    private long dateTime;
    /**
     * Null until filled, so getExtend() must be checked before calling getPicture() on it.
     */
    private ExtendBean extend;

    public String getTargetId() {
        return targetId;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public long getDateTime() {
        return dateTime;
    }

    public ExtendBean getExtend() {
        return extend;
    }

    /**
     * Static, so it can be created without an enclosing MessageDto.
     */
    public static class ExtendBean {
        /**
         * This and the begin and end times are longs with no unit stored; nothing checks that
         * beginTime comes before endTime.
         */
        private long pushTime;
        private long beginTime;
        private long endTime;
        private String picture;
        private String goodsId;

        public long getPushTime() {
            return pushTime;
        }

        public long getBeginTime() {
            return beginTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getPicture() {
            return picture;
        }

        public String getGoodsId() {
            return goodsId;
        }
    }
}
