/*
 * Holds a status, a page and a page size as ints; each is 0 until its setter runs, and no range is
 * checked, so negative values are kept too.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * One page of project orders with the given status.
 */
public class ProjectOrderListRequest {
    private int status;
    private int page;
    private int size;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
