/*
 * Holds a single integer apply_id for a request; it stays 0 until setApply_id is called.
 */
package com.garbefen.mmk.keystore.http.message.request;

public class SubsidyCommentDetailQueryRequest {
    private int apply_id;
    public int getApply_id() {
        return apply_id;
    }
    public void setApply_id(int apply_id) {
        this.apply_id = apply_id;
    }
}
