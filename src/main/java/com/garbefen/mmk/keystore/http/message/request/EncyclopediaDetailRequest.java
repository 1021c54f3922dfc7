/*
 * Request holding a single mall_id string, which is null until its setter runs.
 */
package com.garbefen.mmk.keystore.http.message.request;

public class EncyclopediaDetailRequest {
   private String mall_id;

    public String getMall_id() {
        return mall_id;
    }

    public void setMall_id(String mall_id) {
        this.mall_id = mall_id;
    }
}
