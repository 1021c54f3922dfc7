package com.garbefen.mmk.keystore.http.message.request;

/**
 * Deletes one message; type is the message box (1 order, 2 information, 3 system, 4 subsidy).
 */
public class DeleteMessageRequest {
    private String id;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
