package com.ixdavo.infuneye.dto;

import java.util.List;

/**
 * A page of replies to a comment.
 */
public class ChildCommentResult {
    /**
     * Null until set. Unlike the reply list in DissCussDto, there is no empty default.
     */
    private List<ReplyDto> data;

    public List<ReplyDto> getData() {
        return data;
    }

    public void setData(List<ReplyDto> data) {
        this.data = data;
    }
}
