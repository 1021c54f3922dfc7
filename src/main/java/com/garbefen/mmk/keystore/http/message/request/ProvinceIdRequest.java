/*
 * Request holding a single province id string, null until its setter runs.
 */
package com.garbefen.mmk.keystore.http.message.request;

public class ProvinceIdRequest {
    private String province_id;

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }
}
