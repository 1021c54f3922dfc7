/*
 * Freight query parameters: the goods ids in a single string and an address id. Both are null
 * until set, and the accessors only store and return them.
 */
package com.garbefen.mmk.keystore.http.message.request;

public class QueryFreightRequest {
    private String goods_id_arr;

    public String getGoods_id_arr() {
        return goods_id_arr;
    }

    public void setGoods_id_arr(String goods_id_arr) {
        this.goods_id_arr = goods_id_arr;
    }

    public String getAddr_id() {
        return addr_id;
    }

    public void setAddr_id(String addr_id) {
        this.addr_id = addr_id;
    }

    private String addr_id;
}
