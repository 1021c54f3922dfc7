/*
 * Request parameters made of a category id and a province id, both strings that stay null until
 * set. The accessors only store and return them.
 */
package com.garbefen.mmk.keystore.http.message.request;

public class AllBinnerRequest {
    private String cate_id;
    private String province_id;

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }
}
