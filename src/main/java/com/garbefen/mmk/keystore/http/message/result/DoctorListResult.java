/*
 * Carries one page of doctor results: a total count and page number alongside two alternative
 * doctor lists and a keyword list. Which of the two doctor lists is filled depends on the calling
 * page, so each reader should check the list its own page uses. The keyword list reuses the tag
 * type of DoctorListResultBean rather than defining its own.
 */
package com.garbefen.mmk.keystore.http.message.result;

import com.garbefen.mmk.keystore.bean.DoctorBean;

import java.util.List;

/**
 * 医生列表：列表页用list，搜索页用data
 */
public class DoctorListResult {

    /**
     * Total count as received; it is a separate value and is not computed from the size of either
     * list.
     */
    private int count;
    private int current_page;
    private List<DoctorListResultBean> list;
    private List<DoctorBean> data;
    /**
     * Keyword tags reuse DoctorListResultBean.TagListBean, so they carry the same int colour code
     * and follow the same colour rule as the tags on each list item.
     */
    private List<DoctorListResultBean.TagListBean> doctor_keywords;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public List<DoctorListResultBean> getList() {
        return list;
    }

    public void setList(List<DoctorListResultBean> list) {
        this.list = list;
    }

    public List<DoctorBean> getData() {
        return data;
    }

    public void setData(List<DoctorBean> data) {
        this.data = data;
    }

    public List<DoctorListResultBean.TagListBean> getDoctor_keywords() {
        return doctor_keywords;
    }

    public void setDoctor_keywords(List<DoctorListResultBean.TagListBean> doctor_keywords) {
        this.doctor_keywords = doctor_keywords;
    }
}
