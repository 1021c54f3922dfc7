/*
 * Pairs an order id with an appointment time, both kept as strings. No parsing happens here, so
 * the time format is whatever the caller sets.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * Reserves a time for a project order.
 */
public class ReservationProjectRequest {
    private String order_id;
    private String appointment_time;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getAppointment_time() {
        return appointment_time;
    }

    public void setAppointment_time(String appointment_time) {
        this.appointment_time = appointment_time;
    }
}
