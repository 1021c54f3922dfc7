/*
 * Holds the booking details of one card-voucher project: the chosen hospital and its province and
 * city, the appointment time, the booking person's name and phone, and customer-service contacts.
 * All ids here are Strings, unlike the int hospital ids in other results, so compare them as text.
 */
package com.garbefen.mmk.keystore.http.message.result;

/**
 * 卡券项目的预约信息
 */
public class QueryVipCardAppointResult {

    private String id;
    private String name; //医院名称
    /**
     * The field and accessor names keep the spellings hosipital_id and appintment_time; renaming
     * either changes the bean property names, so any code that relies on those names must change
     * with them.
     */
    private String hosipital_id;
    private String province_name;
    private String city_name;
    /**
     * A long timestamp whose unit is not set by this class; the stored value is returned
     * unchanged.
     */
    private long appintment_time;
    private String user_name;
    private String user_phone;
    /**
     * The two contact fields are plain Strings and stay null if never set.
     */
    private String weixin; //客服微信
    private String consult_phone; //客服电话

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHosipital_id() {
        return hosipital_id;
    }

    public void setHosipital_id(String hosipital_id) {
        this.hosipital_id = hosipital_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public long getAppintment_time() {
        return appintment_time;
    }

    public void setAppintment_time(long appintment_time) {
        this.appintment_time = appintment_time;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getConsult_phone() {
        return consult_phone;
    }

    public void setConsult_phone(String consult_phone) {
        this.consult_phone = consult_phone;
    }
}
