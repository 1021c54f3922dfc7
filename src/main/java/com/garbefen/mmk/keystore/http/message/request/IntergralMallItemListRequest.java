/*
 * Holds the page, category, keyword, recommend flag, type, three sort choices and user id for one
 * page of mall goods. The number fields are primitive ints, so each starts at 0, while the text
 * fields start null.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * One page of mall goods, by category, keyword or recommendation, with optional sorts
 * (0 = default).
 */
public class IntergralMallItemListRequest {
    /**
     * page is an int while cate_id is text, so the category id is kept in whatever String form the
     * caller gives.
     */
    private int page;
    private String cate_id;
    private String keyword;
    private int recommend_set;
    private int type;
    /**
     * Because the sort fields are ints rather than Integer, they can never be null; a caller that
     * wants the default order leaves them at 0 or sets 0 explicitly.
     */
    private int sales_sort;
    private int popularity_sort;
    private int price_sort;
    private String user_id;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getRecommend_set() {
        return recommend_set;
    }

    public void setRecommend_set(int recommend_set) {
        this.recommend_set = recommend_set;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSales_sort() {
        return sales_sort;
    }

    public void setSales_sort(int sales_sort) {
        this.sales_sort = sales_sort;
    }

    public int getPopularity_sort() {
        return popularity_sort;
    }

    public void setPopularity_sort(int popularity_sort) {
        this.popularity_sort = popularity_sort;
    }

    public int getPrice_sort() {
        return price_sort;
    }

    public void setPrice_sort(int price_sort) {
        this.price_sort = price_sort;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
