/*
 * Carries a footprint id and a long time, both stored and returned unchanged; time stays 0 and id
 * null until their setters are called.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * Deletes a footprint of the given day.
 */
public class DeleteFootprintRequest {
    private String id;
    private long time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
