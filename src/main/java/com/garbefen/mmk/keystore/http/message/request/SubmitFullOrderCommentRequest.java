/*
 * Review request for a completed order. It holds an order id, three star ratings, an anonymity
 * flag, text and image links, and its getters and setters do nothing else.
 */
package com.garbefen.mmk.keystore.http.message.request;

public class SubmitFullOrderCommentRequest {

    /**
     * id : 海獭订单id
     * serve_star : 1
     * effect_star : 1
     * hospital_star : 1
     * is_anonymous : 1
     * contents : string
     * images : http://....png,http://...png
     */


    private String id;
    /**
     * The three ratings are strings rather than numbers, so a value such as "1" from the header
     * example is passed as text and never range-checked here.
     */
    private String serve_star;
    private String effect_star;
    private String hospital_star;
    /**
     * is_anonymous is also a string flag; the header gives "1" as its sample value.
     */
    private String is_anonymous;
    private String contents;
    /**
     * Several images share one comma-separated string of URLs, as the two .png links in the header
     * example show.
     */
    private String images;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServe_star() {
        return serve_star;
    }

    public void setServe_star(String serve_star) {
        this.serve_star = serve_star;
    }

    public String getEffect_star() {
        return effect_star;
    }

    public void setEffect_star(String effect_star) {
        this.effect_star = effect_star;
    }

    public String getHospital_star() {
        return hospital_star;
    }

    public void setHospital_star(String hospital_star) {
        this.hospital_star = hospital_star;
    }

    public String getIs_anonymous() {
        return is_anonymous;
    }

    public void setIs_anonymous(String is_anonymous) {
        this.is_anonymous = is_anonymous;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
