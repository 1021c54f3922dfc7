/*
 * Holds a single value: the cart's goods count after an add, kept as a string rather than a
 * number.
 */
package com.garbefen.mmk.keystore.http.message.result;

/**
 * 加入购物车结果
 */
public class AddShopCarResult {

    private String count; //购物车商品数量

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
