package com.garbefen.mmk.keystore.http.message.request;

/**
 * Request whose only parameter is a type code; each screen passes its own code.
 */
public class TypeRequest {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
