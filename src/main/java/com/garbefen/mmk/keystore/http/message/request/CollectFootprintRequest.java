/*
 * Plain mutable holder of an id and a type, both text, each with a getter and setter and no
 * checks; unset fields stay null.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * Collects an item seen in the footprints.
 */
public class CollectFootprintRequest {
    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
