package com.garbefen.mmk.keystore.http.message.request;

/**
 * Praises a comment; type 1 for a project comment, 2 for a mall goods comment.
 */
public class PraiseCommentRequest {
    private String comment_id;
    private int type;

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
