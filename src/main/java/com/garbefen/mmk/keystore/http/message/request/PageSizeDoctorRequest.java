/*
 * Holds a page number and page size as Strings, so callers convert ints to text first, for example
 * page 1 of size 10 as "1" and "10".
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * One page of the collected doctors or hospitals.
 */
public class PageSizeDoctorRequest {
    private String pageNum;
    private String pageSize;

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
