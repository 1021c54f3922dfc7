/*
 * Collects the fields for submitting a card appointment: the card and project ids, the appointment
 * time, a type, contact phone and WeChat values, a consultation phone and a clinic id. All eight
 * values are strings that start as null, and the class applies no format or presence checks, so
 * the time and phone numbers pass through exactly as the caller sets them.
 */
package com.garbefen.mmk.keystore.http.message.request;

public class VipCardInfoSubmitRequest {

    private String code_id;//卡券id
    private String project_id;//项目id
    private String appointment_time;//预约时间
    private String type;//类型
    private String user_phone;//电话
    private String weixin;//微信
    private String consult_phone;//咨询电话
    private String hosipital_id;//门诊id

    /**
     * Accessor order differs from field declaration order, which has no effect on behaviour.
     */
    public String getHosipital_id() {
        return hosipital_id;
    }

    public void setHosipital_id(String hosipital_id) {
        this.hosipital_id = hosipital_id;
    }

    public String getAppointment_time() {
        return appointment_time;
    }

    public void setAppointment_time(String appointment_time) {
        this.appointment_time = appointment_time;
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

    public String getCode_id() {
        return code_id;
    }

    public void setCode_id(String code_id) {
        this.code_id = code_id;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
