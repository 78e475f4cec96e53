/*
 * Holds page number, page size and user id for a request for one user's items, all as strings.
 */
package com.ixdavo.infuneye.dto;

/**
 * Asks for a page of a user's items.
 */
public class MyGoodsRequsetBody {
    /**
     * Paging values are Strings, so callers convert numbers, e.g. "1" and "20".
     */
    private String pageNo;
    private String pageSize;
    private String userId;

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
