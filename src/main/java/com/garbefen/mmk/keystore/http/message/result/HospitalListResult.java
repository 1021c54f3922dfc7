/*
 * Holds one page of hospital results: the page number, a count, and two separate lists whose
 * element types differ, each behind a plain getter and setter.
 */
package com.garbefen.mmk.keystore.http.message.result;

import com.garbefen.mmk.keystore.bean.HospitalInfo;
import com.garbefen.mmk.keystore.bean.HospitalListBean;

import java.util.List;

public class HospitalListResult {

    /**
     * Either list may be null if never set. count is stored independently of both list sizes, so
     * nothing here keeps them equal.
     */
    private int current_page;
    private List<HospitalInfo> data;
    private List<HospitalListBean> list;

    private int count;

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public List<HospitalInfo> getData() {
        return data;
    }

    public void setData(List<HospitalInfo> data) {
        this.data = data;
    }

    public List<HospitalListBean> getList() {
        return list;
    }

    public void setList(List<HospitalListBean> list) {
        this.list = list;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
