/*
 * Wraps a doctor's recommended projects as a single list of project beans, which stays null when
 * never set.
 */
package com.garbefen.mmk.keystore.http.message.result;

import com.garbefen.mmk.keystore.bean.ProjectBean;

import java.util.List;

/**
 * 医生推荐项目
 */
public class DoctorRecommondProjectListResult {

    private List<ProjectBean> list;

    public List<ProjectBean> getList() {
        return list;
    }

    public void setList(List<ProjectBean> list) {
        this.list = list;
    }
}
