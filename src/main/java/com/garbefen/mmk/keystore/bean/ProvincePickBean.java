/*
 * Holds a province for a picker, with both values set through the constructor. getPickerViewText()
 * returns the same field as getName(), so changing the name also changes the text shown.
 */
package com.garbefen.mmk.keystore.bean;

/**
 * A province offered in the picker; the picker shows getPickerViewText().
 */
public class ProvincePickBean {
    private long id;
    private String name;

    public ProvincePickBean(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPickerViewText() {
        return name;
    }
}
