/*
 * Submits a comment on a subsidy order, with ratings for the doctor, hospital and butler plus
 * images. Each of the three party fields is a string that holds a CommentStart serialized as JSON.
 * A caller therefore builds a CommentStart and encodes it before setting the field.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * Comment on a subsidy order. doctor, hospital and butler each hold a CommentStart as JSON.
 */
public class SubsidyCommentSubmitRequest {
    private String id;
    private String doctor;
    private String hospital;
    private String butler;
    /**
     * images is a single string, and this class sets no format for holding several images.
     */
    private String images;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDoctor() {
        return doctor;
    }

    public void setDoctor(String doctor) {
        this.doctor = doctor;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getButler() {
        return butler;
    }

    public void setButler(String butler) {
        this.butler = butler;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    /**
     * Stars and text given to one party.
     */
    public static class CommentStart {
        /**
         * star is an array of strings, so one party can carry several star values.
         */
        private String[] star;
        private String contents;

        public String[] getStar() {
            return star;
        }

        public void setStar(String[] star) {
            this.star = star;
        }

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }
    }
}
