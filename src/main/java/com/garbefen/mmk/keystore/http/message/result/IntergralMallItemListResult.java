/*
 * Holds one page of goods for a category: the category name, the page number and the goods list,
 * each behind a plain getter and setter with no checks.
 */
package com.garbefen.mmk.keystore.http.message.result;

import com.garbefen.mmk.keystore.bean.IntegralGoodsBean;

import java.util.List;

public class IntergralMallItemListResult {

    private String cate_name;
    private int current_page;
    /**
     * Returned as stored, so it is null when never set and is shared with any caller that changes
     * it.
     */
    private List<IntegralGoodsBean> data;

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public List<IntegralGoodsBean> getData() {
        return data;
    }

    public void setData(List<IntegralGoodsBean> data) {
        this.data = data;
    }
}
