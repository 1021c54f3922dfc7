/*
 * Gathers the inputs for a freight quote: joined ids, the address id, an int type, a quantity and
 * a goods id. Each getter returns what its setter last stored. The int fields default to 0 and the
 * String fields to null, and nothing here checks which combination a given type needs.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * Freight of a mall order to the given address.
 */
public class FreightRequest {
    private String ids;
    private String address_id;
    private int type;
    private int num;
    private String goods_id;

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }
}
