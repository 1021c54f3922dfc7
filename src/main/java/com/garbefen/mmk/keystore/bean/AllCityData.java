package com.garbefen.mmk.keystore.bean;

/**
 * A region (province, city or area) stored as a row; pid is the id of the region above it.
 */
public class AllCityData {
    private int id;
    private int pid;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
