/*
 * Holds one bookable hospital in the chosen city, reduced to its numeric id and display name.
 */
package com.garbefen.mmk.keystore.http.message.result;

/**
 * 城市内可预约的医院
 */
public class QueryHospitalByCityResult {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
