/*
 * Wraps a list of HospitalItem entries under doctor_major, returned by reference and null until
 * set.
 */
package com.garbefen.mmk.keystore.http.message.result;

import com.garbefen.mmk.keystore.bean.HospitalItem;

import java.util.List;

public class DoctorExpertiseResult {

    private List<HospitalItem>doctor_major;

    public List<HospitalItem> getDoctor_major() {
        return doctor_major;
    }

    public void setDoctor_major(List<HospitalItem> doctor_major) {
        this.doctor_major = doctor_major;
    }
}
