/*
 * Holds one page of collected services; total is stored apart from data and set separately, so it
 * can differ from data.size().
 */
package com.garbefen.mmk.keystore.http.message.result;

import com.garbefen.mmk.keystore.bean.ServiceBean;

import java.util.List;

/**
 * 生活美容服务收藏列表
 */
public class ServiceResult {

    private int total;
    private List<ServiceBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ServiceBean> getData() {
        return data;
    }

    public void setData(List<ServiceBean> data) {
        this.data = data;
    }
}
