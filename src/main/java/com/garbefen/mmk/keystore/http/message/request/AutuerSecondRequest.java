/*
 * Request body carrying a real name, an identity document type, and the front and back image
 * references; the accessors only store values.
 */
package com.garbefen.mmk.keystore.http.message.request;

public class AutuerSecondRequest {

    /**
     * identity_type : 1
     * identity_img : image1,image2
     * identity_back_img : image1,image2
     */

    private String realname;
    /**
     * A primitive int, so it reads as 0 when never set rather than being absent; the header
     * example uses 1.
     */
    private int identity_type;
    /**
     * Going by the header example, several images share one comma-separated string such as
     * image1,image2, and the back images use the same form.
     */
    private String identity_img;
    private String identity_back_img;

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public int getIdentity_type() {
        return identity_type;
    }

    public void setIdentity_type(int identity_type) {
        this.identity_type = identity_type;
    }

    public String getIdentity_img() {
        return identity_img;
    }

    public void setIdentity_img(String identity_img) {
        this.identity_img = identity_img;
    }

    public String getIdentity_back_img() {
        return identity_back_img;
    }

    public void setIdentity_back_img(String identity_back_img) {
        this.identity_back_img = identity_back_img;
    }
}
