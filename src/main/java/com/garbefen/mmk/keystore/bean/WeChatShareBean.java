/*
 * Holds the text, links, image references and path for one share action as eight independent
 * String fields, each with a plain getter and setter. Nothing here converts, checks or defaults a
 * value, so a field that was never set reads back as null, and toString prints it as the word
 * null.
 */
package com.garbefen.mmk.keystore.bean;

public class WeChatShareBean {

    private String wechat_path;
    /**
     * The circle and plain variants are stored separately for both the link and the image, so a
     * caller can fill one share target without touching the other.
     */
    private String wechatcicle_url;
    private String wechat_url;
    private String title;
    private String descripe;
    private String share_image;
    private String wechatcicle_image_url;
    private String wechat_image_url;

    public String getWechat_path() {
        return wechat_path;
    }

    public String getWechat_url() {
        return wechat_url;
    }

    public void setWechat_url(String wechat_url) {
        this.wechat_url = wechat_url;
    }

    public void setWechat_path(String wechat_path) {
        this.wechat_path = wechat_path;
    }

    public String getWechatcicle_url() {
        return wechatcicle_url;
    }

    public void setWechatcicle_url(String wechatcicle_url) {
        this.wechatcicle_url = wechatcicle_url;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescripe() {
        return descripe;
    }

    public void setDescripe(String descripe) {
        this.descripe = descripe;
    }

    public String getShare_image() {
        return share_image;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public String getWechatcicle_image_url() {
        return wechatcicle_image_url;
    }

    public void setWechatcicle_image_url(String wechatcicle_image_url) {
        this.wechatcicle_image_url = wechatcicle_image_url;
    }

    public String getWechat_image_url() {
        return wechat_image_url;
    }

    public void setWechat_image_url(String wechat_image_url) {
        this.wechat_image_url = wechat_image_url;
    }

    @Override
    public String toString() {
        // Joins every field in declaration order and wraps each value in single quotes, so a title
        // of Hi prints as title='Hi'. Quotes inside a value are not escaped, so the output suits
        // logging but is not a format to parse back.
        return "WeChatShareBean{" +
                "wechat_path='" + wechat_path + '\'' +
                ", wechatcicle_url='" + wechatcicle_url + '\'' +
                ", wechat_url='" + wechat_url + '\'' +
                ", title='" + title + '\'' +
                ", descripe='" + descripe + '\'' +
                ", share_image='" + share_image + '\'' +
                ", wechatcicle_image_url='" + wechatcicle_image_url + '\'' +
                ", wechat_image_url='" + wechat_image_url + '\'' +
                '}';
    }


}
