package com.garbefen.mmk.keystore.http.message.request;

/**
 * One page of a list: page number and page size, both sent as text.
 */
public class PageSizeRequest {
    private String page;
    private String pageSize;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
