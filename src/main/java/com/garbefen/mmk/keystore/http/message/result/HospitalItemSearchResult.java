/*
 * Holds one page of hospital item search results: the page number and the HospitalItem list, each
 * kept exactly as set, with the list returned as the same reference.
 */
package com.garbefen.mmk.keystore.http.message.result;

import com.garbefen.mmk.keystore.bean.HospitalItem;

import java.util.List;

/**
 * 搜索医院项目
 */
public class HospitalItemSearchResult {

    private int current_page;
    private List<HospitalItem> data;

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public List<HospitalItem> getData() {
        return data;
    }

    public void setData(List<HospitalItem> data) {
        this.data = data;
    }
}
