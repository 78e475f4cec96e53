/*
 * Serializable holder for a discussion id, a discussion relation id, a goods id and a like flag,
 * each with a plain getter and setter and no validation.
 */
package com.ixdavo.infuneye.dto;

import java.io.Serializable;

public class CommentLikeDot  implements Serializable {

    private String discussionId;
    private String discussionRelId;
    private String goodsId;
    /**
     * The like flag is a String rather than a boolean, so any text, including null, is stored and
     * returned exactly as given.
     */
    private String isLike;

    public String getDiscussionId() {
        return discussionId;
    }

    public void setDiscussionId(String discussionId) {
        this.discussionId = discussionId;
    }

    public String getDiscussionRelId() {
        return discussionRelId;
    }

    public void setDiscussionRelId(String discussionRelId) {
        this.discussionRelId = discussionRelId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }
}
