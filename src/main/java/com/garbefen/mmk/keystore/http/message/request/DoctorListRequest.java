/*
 * Query parameters for a doctor list: a search keyword, position, province, keyword or label ids,
 * a rating sort, an order and paging. Several values exist in both a snake_case and a camelCase
 * spelling. Each spelling is its own field with its own accessors, so setting one never fills the
 * other.
 */
package com.garbefen.mmk.keystore.http.message.request;

public class DoctorListRequest {
    private String keyword;
    private String position_id;

    /**
     * Reads only province_id. provinceId further down is a separate field with its own getter and
     * setter.
     */
    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    private String province_id;
    private String keyword_ids;

    /**
     * rating_sort is a primitive int, so it reads as 0 unless it is set.
     */
    public int getRating_sort() {
        return rating_sort;
    }

    public void setRating_sort(int rating_sort) {
        this.rating_sort = rating_sort;
    }

    private int rating_sort;
    /**
     * page and pageNum are independent fields. They and pageSize are all ints that read as 0 until
     * set, so a caller that skips pageSize gets a size of 0.
     */
    private int page;
    private int pageSize;
    private int pageNum;

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    private String provinceId;



    private String order;
    /**
     * positionId is distinct from position_id; setPosition_id and setPositionId each write only
     * their own field.
     */
    private String positionId;

    public String getLabelsIds() {
        return labelsIds;
    }

    public void setLabelsIds(String labelsIds) {
        this.labelsIds = labelsIds;
    }

    /**
     * labelsIds and keyword_ids are two unrelated string fields, and nothing here checks their
     * format.
     */
    private String labelsIds;

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public String getKeyword_ids() {
        return keyword_ids;
    }

    public void setKeyword_ids(String keyword_ids) {
        this.keyword_ids = keyword_ids;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getPosition_id() {
        return position_id;
    }

    public void setPosition_id(String position_id) {
        this.position_id = position_id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
