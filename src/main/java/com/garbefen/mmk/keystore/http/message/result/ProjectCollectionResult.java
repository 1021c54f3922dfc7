/*
 * Holds one page of collected projects as a count and a list of ProjectBean; the two are set
 * separately, so nothing here keeps count equal to the list size.
 */
package com.garbefen.mmk.keystore.http.message.result;

import com.garbefen.mmk.keystore.bean.ProjectBean;

import java.util.List;

/**
 * 项目收藏列表
 */
public class ProjectCollectionResult {

    /**
     * Only the value passed to setCount; it is not derived from list.
     */
    private int count;
    private List<ProjectBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ProjectBean> getList() {
        return list;
    }

    public void setList(List<ProjectBean> list) {
        this.list = list;
    }
}
