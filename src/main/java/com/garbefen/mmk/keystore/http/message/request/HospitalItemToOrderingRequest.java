/*
 * Gathers the values an order for a project can carry: the type, project, hospital and goods ids,
 * a service phone and WeChat id, an appointment time, a ticket id, credit and currency use, a code
 * and an address id. Every field but type is a String, so numeric values are kept as the text the
 * caller set. The class does not check which fields a given type needs; unset Strings stay null
 * and type stays 0.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * Places an order for a hospital item (project).
 */
public class HospitalItemToOrderingRequest {
    private int type;
    private String project_id;
    private String hospital_id;
    private String service_phone;
    private String wechat;
    /**
     * appointment_time is a String, so its format is whatever the caller produces; the class
     * neither parses nor checks it.
     */
    private String appointment_time;
    private String ticket_id;
    /**
     * credit and use_currency are Strings, so amounts arrive as text, for example "100" rather
     * than 100, and no arithmetic or range check happens here.
     */
    private String credit;
    private String use_currency;
    private String code;
    private String address_id;
    private String goods_id;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getHospital_id() {
        return hospital_id;
    }

    public void setHospital_id(String hospital_id) {
        this.hospital_id = hospital_id;
    }

    public String getService_phone() {
        return service_phone;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getAppointment_time() {
        return appointment_time;
    }

    public void setAppointment_time(String appointment_time) {
        this.appointment_time = appointment_time;
    }

    public String getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getUse_currency() {
        return use_currency;
    }

    public void setUse_currency(String use_currency) {
        this.use_currency = use_currency;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }
}
