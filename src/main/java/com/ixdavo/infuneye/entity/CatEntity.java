/*
 * Carries one category's code, name and id together with paging values such as page number, page
 * size, neighbouring page numbers, totals, begin and end, every one typed as String. Each field
 * has a plain getter and setter with no checks, and toString prints all thirteen fields quoted, in
 * declaration order.
 */
package com.ixdavo.infuneye.entity;

import java.io.Serializable;

public class CatEntity implements Serializable {

    /**
     * Paging values are Strings, so any arithmetic needs parsing first; Integer.parseInt on an
     * unset field such as totalPages gets null and throws NumberFormatException.
     */
    private String pageSize;
    private String previousPageNo;
    private String topPageNo;
    /**
     * catCode and id are separate Strings; nothing here links one to the other or to catName.
     */
    private String catCode;
    /**
     * total and totalPages are stored as given; totalPages is not derived from total and pageSize
     * here, e.g. total "25" with pageSize "10" is not forced to "3".
     */
    private String total;
    private String bottonPageNo;
    private String pageNo;
    private String catName;
    private String totalPages;
    private String end;
    private String nextPageNo;
    private String id;
    /**
     * begin and end are Strings like the rest, and nothing checks that begin comes before end.
     */
    private String begin;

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

    public String getTopPageNo() {
        return topPageNo;
    }

    public void setTopPageNo(String topPageNo) {
        this.topPageNo = topPageNo;
    }

    public String getCatCode() {
        return catCode;
    }

    public void setCatCode(String catCode) {
        this.catCode = catCode;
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

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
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

    @Override
    public String toString() {
        // Wraps each value in single quotes, so an unset field prints as catName='null', the same
        // as a field that holds the text null.
        return "CatEntity{" +
                "pageSize='" + pageSize + '\'' +
                ", previousPageNo='" + previousPageNo + '\'' +
                ", topPageNo='" + topPageNo + '\'' +
                ", catCode='" + catCode + '\'' +
                ", total='" + total + '\'' +
                ", bottonPageNo='" + bottonPageNo + '\'' +
                ", pageNo='" + pageNo + '\'' +
                ", catName='" + catName + '\'' +
                ", totalPages='" + totalPages + '\'' +
                ", end='" + end + '\'' +
                ", nextPageNo='" + nextPageNo + '\'' +
                ", id='" + id + '\'' +
                ", begin='" + begin + '\'' +
                '}';
    }
}
