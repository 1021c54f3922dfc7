/*
 * Carries one int comment id, which is 0 until set; the setter stores any value without checks.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * Deletes a subsidy order comment.
 */
public class DeteleSubsidyCommentRequest {
    private int comment_id;

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }
}
