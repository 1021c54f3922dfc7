package com.garbefen.mmk.keystore.http.message.request;

/**
 * The agreement of the given sort.
 */
public class AgreementRequest {
    private String sort;

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
