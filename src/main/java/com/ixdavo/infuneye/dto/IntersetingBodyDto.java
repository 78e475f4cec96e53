/*
 * Holds page size, page number, category code and tab for one feed request; the paging values are
 * strings.
 */
package com.ixdavo.infuneye.dto;

/**
 * Asks for a page of the feed in a category and tab.
 */
public class IntersetingBodyDto {
    /**
     * Both paging fields are Strings, so the caller converts numbers, e.g. String.valueOf(2).
     */
    private String pageSize;
    private String pageNo;
    private String catCode;
    /**
     * A primitive int, so it reads 0 when unset and is never null.
     */
    private int tabStatus;

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getCatCode() {
        return catCode;
    }

    public void setCatCode(String catCode) {
        this.catCode = catCode;
    }

    public int getTabStatus() {
        return tabStatus;
    }

    public void setTabStatus(int tabStatus) {
        this.tabStatus = tabStatus;
    }
}
