/*
 * Rating request for a reservation: an id plus two star scores. The scores are floats that default
 * to 0.0, so half-star values such as 4.5 fit and an unset score reads as 0.
 */
package com.garbefen.mmk.keystore.http.message.request;

public class ReservationCommentRequest {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public float getSteward_star() {
        return steward_star;
    }

    public void setSteward_star(float steward_star) {
        this.steward_star = steward_star;
    }

    public float getCounselor_star() {
        return counselor_star;
    }

    public void setCounselor_star(float counselor_star) {
        this.counselor_star = counselor_star;
    }

    private float steward_star;
    private float counselor_star;
}
