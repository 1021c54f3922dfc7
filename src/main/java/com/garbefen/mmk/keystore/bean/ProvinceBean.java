/*
 * Holds one province as a string id and a name; DaoSession registers ProvinceBeanDao for this
 * type, so it is also stored locally.
 */
package com.garbefen.mmk.keystore.bean;

/**
 * A province the service is open in.
 */
public class ProvinceBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
