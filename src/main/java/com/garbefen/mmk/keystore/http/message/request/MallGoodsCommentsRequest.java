/*
 * Holds a goods id, comment type, page and user id, all as text, for one page of comments.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * One page of the comments on a mall goods item; type picks the kind of comments.
 */
public class MallGoodsCommentsRequest {
    private String goods_id;
    private String type;
    private String page;
    private String user_id;

    /**
     * The only constructor needs the goods id, so every object is built with one, though it may
     * still be null or replaced later through setGoods_id; type, page and user_id start null.
     */
    public MallGoodsCommentsRequest(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
