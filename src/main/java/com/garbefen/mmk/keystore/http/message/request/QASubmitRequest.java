/*
 * Holds the questionnaire id, an int type, the image urls, the single- and multiple-choice answers
 * and a remark. Apart from type, every field is a String, so several urls or answers must reach
 * this object already joined into one String by the caller.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * Answers to a questionnaire. alone holds the single-choice answers, more the multiple-choice
 * ones, images the uploaded image urls.
 */
public class QASubmitRequest {
    private String id;
    private int type;
    private String images;
    private String alone;
    private String more;
    /**
     * remark is free text and, like the other Strings, stays null if never set.
     */
    private String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getAlone() {
        return alone;
    }

    public void setAlone(String alone) {
        this.alone = alone;
    }

    public String getMore() {
        return more;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
