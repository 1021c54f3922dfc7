/*
 * Carries one hospital id as an int, which is 0 until setId is called.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * Doctors of one hospital.
 */
public class HospitalDoctorListRequest {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
