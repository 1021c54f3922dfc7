/*
 * Paging and filter parameters for a hospital list query, each kept in a field with a plain getter
 * and setter.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * pageNum	Int	Required	查询页码
 * pageSize	Int	Required	每页记录数
 * firstCategories	String	Optional	一级分类(多个,分隔)
 * orderByTagsId	String	Optional	机构标签[按顺序连续添加,分隔]
 * orderByLabelsId	String	Optional	项目标签[按顺序连续添加,分隔]
 * province	String	Optional	地区[代码](多个,分隔)
 */

public class HospitalListRequest {
    /**
     * Both paging fields are primitive ints and the notes above mark them required, so an unset
     * one reads as 0 rather than missing.
     */
    private int pageNum;
    private int pageSize;
    /**
     * The four filters start out explicitly null, meaning not given. Several values share one
     * comma-separated string, for example province "11,12" for two region codes. The two orderBy
     * fields keep their items in the order they were added.
     */
    private String firstCategories = null;
    private String orderByTagsId = null;
    private String orderByLabelsId = null;
    private String province = null;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getFirstCategories() {
        return firstCategories;
    }

    public void setFirstCategories(String firstCategories) {
        this.firstCategories = firstCategories;
    }

    public String getOrderByTagsId() {
        return orderByTagsId;
    }

    public void setOrderByTagsId(String orderByTagsId) {
        this.orderByTagsId = orderByTagsId;
    }

    public String getOrderByLabelsId() {
        return orderByLabelsId;
    }

    public void setOrderByLabelsId(String orderByLabelsId) {
        this.orderByLabelsId = orderByLabelsId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
