/*
 * Carries tid with a province and a city, all as Strings returned as set; the class does not check
 * that the city lies in the province.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * Hospitals in one city that take the given vip card.
 */
public class QueryHospitalByCItyRequest {
    private String tid;
    private String province;
    private String city;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
