/*
 * Pairs an int is_fresh flag, 0 when never set, with a url string for a new-user gift.
 */
package com.garbefen.mmk.keystore.http.message.result;

public class GiftForNewResult {

    private int is_fresh;
    private String url;

    public int getIs_fresh() {
        return is_fresh;
    }

    public void setIs_fresh(int is_fresh) {
        this.is_fresh = is_fresh;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
