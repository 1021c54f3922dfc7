/*
 * Asks for one page of orders of one type, with type, page and pageSize all held as strings.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * One page of the orders of one type (order status tab).
 */
public class TypeListRequest {
    private String type;
    /**
     * page and pageSize are strings, not ints, so this class does no number check on them.
     */
    private String page;
    private String pageSize;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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
