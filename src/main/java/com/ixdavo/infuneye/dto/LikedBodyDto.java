/*
 * Pairs a goods id with a like count. The count is a boxed Integer, so it may be null, and
 * unboxing it to int would throw NullPointerException.
 */
package com.ixdavo.infuneye.dto;

import java.io.Serializable;

public class LikedBodyDto implements Serializable {
    private String goodsId;
    private Integer likeNumber;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public Integer getLikeNumber() {
        return likeNumber;
    }

    public void setLikeNumber(Integer likeNumber) {
        this.likeNumber = likeNumber;
    }
}
