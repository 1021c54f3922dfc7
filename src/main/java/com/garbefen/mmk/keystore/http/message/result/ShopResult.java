/*
 * Holds one page of collected shops; total is stored apart from data, so this class does not keep
 * it equal to data.size().
 */
package com.garbefen.mmk.keystore.http.message.result;

import com.garbefen.mmk.keystore.bean.ShopBean;

import java.util.List;

/**
 * 店铺收藏列表
 */
public class ShopResult {

    private int total;
    private List<ShopBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ShopBean> getData() {
        return data;
    }

    public void setData(List<ShopBean> data) {
        this.data = data;
    }
}
