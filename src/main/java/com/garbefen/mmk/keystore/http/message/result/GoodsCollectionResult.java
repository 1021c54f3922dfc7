/*
 * Holds a page of collected goods as a list of goods beans plus a total. The total is a separate
 * received value and is not computed from the list size.
 */
package com.garbefen.mmk.keystore.http.message.result;

import com.garbefen.mmk.keystore.bean.IntegralGoodsBean;

import java.util.List;

/**
 * 商品收藏列表
 */
public class GoodsCollectionResult {

    private int total;
    private List<IntegralGoodsBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<IntegralGoodsBean> getData() {
        return data;
    }

    public void setData(List<IntegralGoodsBean> data) {
        this.data = data;
    }
}
