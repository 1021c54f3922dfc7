/*
 * Carries a comment on one goods item of one mall order: the order and goods ids, a star value,
 * the text and the anonymous flag.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * Comment on a goods item of a mall order. is_anonymous is "1" for an anonymous comment.
 */
public class SubmitCommentRequest {
    private String order_id;
    private String goods_id;
    /**
     * star is held as a string, and this class applies no range to it.
     */
    private String star;
    private String contents;
    /**
     * Per the class comment, "1" marks an anonymous comment. Any other value, including null when
     * the field is never set, is kept as given.
     */
    private String is_anonymous;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getIs_anonymous() {
        return is_anonymous;
    }

    public void setIs_anonymous(String is_anonymous) {
        this.is_anonymous = is_anonymous;
    }
}
