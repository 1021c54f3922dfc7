/*
 * Names a vip card appointment by id and carries its new appointment time and hospital id, all as
 * strings.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * Changes the time or hospital of a vip card appointment.
 */
public class VipCardInfoUpdateRequest {
    private String id;
    private String appointment_time;
    /**
     * The accessors match the field name exactly, as getHosipital_id and setHosipital_id, so
     * renaming the field changes both accessors.
     */
    private String hosipital_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppointment_time() {
        return appointment_time;
    }

    public void setAppointment_time(String appointment_time) {
        this.appointment_time = appointment_time;
    }

    public String getHosipital_id() {
        return hosipital_id;
    }

    public void setHosipital_id(String hosipital_id) {
        this.hosipital_id = hosipital_id;
    }
}
