/*
 * Request for changing an appointment, carrying a project order id, an order id and the new
 * appointment time, all as strings.
 */
package com.garbefen.mmk.keystore.http.message.request;

public class ModifyReservationTimeRequest {
    private String project_order_id;

    public String getProject_order_id() {
        return project_order_id;
    }

    public void setProject_order_id(String project_order_id) {
        this.project_order_id = project_order_id;
    }

    private String order_id;
    /**
     * The time is stored as an unparsed string, so it keeps whatever format the caller supplies.
     */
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
