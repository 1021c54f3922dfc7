/*
 * Holds one doctor title entry as an id and a name, both text, set and read through plain
 * accessors with no other logic.
 */
package com.garbefen.mmk.keystore.http.message.result;

/**
 * 医生职称
 */
public class DoctorJobData {

    private String id;
    private String named;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNamed() {
        return named;
    }

    public void setNamed(String named) {
        this.named = named;
    }
}
