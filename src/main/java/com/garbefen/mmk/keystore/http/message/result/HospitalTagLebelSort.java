/*
 * Holds one sort entry with an id, a display name and a type code that tells which of the two
 * entry kinds it is.
 */
package com.garbefen.mmk.keystore.http.message.result;

/**
 * 合并后的医院排序项
 */
public class HospitalTagLebelSort {

    private String id;
    private String name;
    /**
     * An entry whose type was never set reads 0 and so counts as a tag; no other value is
     * rejected.
     */
    private int type; //0标签 1标记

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
