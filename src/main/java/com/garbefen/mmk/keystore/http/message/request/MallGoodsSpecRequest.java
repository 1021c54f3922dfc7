package com.garbefen.mmk.keystore.http.message.request;

/**
 * Specs (or the price of the specs) of one mall goods item.
 */
public class MallGoodsSpecRequest {
    private String goods_id;

    public MallGoodsSpecRequest(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }
}
