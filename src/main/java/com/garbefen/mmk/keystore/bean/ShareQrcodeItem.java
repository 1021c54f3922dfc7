/*
 * Bundles the data for one share view: a qrcode string, an image URL string, HTML content, a
 * project price and title, a plus title and an int viewType. Every accessor reads or writes its
 * field directly. The class is not Serializable and has no toString.
 */
package com.garbefen.mmk.keystore.bean;

public class ShareQrcodeItem {

    /**
     * All string fields start null and are stored as given, so the HTML and price text reach
     * callers unchanged.
     */
    private String shareQrcode;
    private String shareCordImageUrl;
    private String htmlContent;
    private String projectPrice;
    private String projectTitle;

    private String plusTitle;


    /**
     * Defaults to 0 until setViewType runs; nothing here restricts which values it takes.
     */
    private int viewType;

    public String getHtmlContent() {
        return htmlContent;
    }

    public void setHtmlContent(String htmlContent) {
        this.htmlContent = htmlContent;
    }

    public String getShareQrcode() {
        return shareQrcode;
    }

    public void setShareQrcode(String shareQrcode) {
        this.shareQrcode = shareQrcode;
    }

    public String getShareCordImageUrl() {
        return shareCordImageUrl;
    }

    public void setShareCordImageUrl(String shareCordImageUrl) {
        this.shareCordImageUrl = shareCordImageUrl;
    }

    public String getProjectPrice() {
        return projectPrice;
    }

    public void setProjectPrice(String projectPrice) {
        this.projectPrice = projectPrice;
    }

    public String getProjectTitle() {
        return projectTitle;
    }

    public String getPlusTitle() {
        return plusTitle;
    }

    public void setPlusTitle(String plusTitle) {
        this.plusTitle = plusTitle;
    }

    public void setProjectTitle(String projectTitle) {
        this.projectTitle = projectTitle;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
