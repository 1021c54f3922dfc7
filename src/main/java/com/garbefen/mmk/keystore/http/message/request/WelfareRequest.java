/*
 * Asks for plus membership welfare by a type string and the device imei. Both are null until set.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * Welfare of the plus membership for this device.
 */
public class WelfareRequest {
    private String type;
    private String imei;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
