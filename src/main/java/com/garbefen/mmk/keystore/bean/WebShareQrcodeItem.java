/*
 * Carries the data for one shareable item as ten plain String fields with getters and setters:
 * mini path, link, logo, title, description, current and original price, QR code, plus title and
 * content. No field is checked or defaulted, so an unset field reads back as null. Prices are kept
 * as text, which leaves any arithmetic, comparison or formatting to the caller.
 */
package com.garbefen.mmk.keystore.bean;

public class WebShareQrcodeItem {

    private String shareMiniPath;
    private String shareUrl;
    private String shareLogo;
    private String shareTitle;
    private String shareDescripe;
    /**
     * sharePrice and orignPrice are Strings, not numbers, so a value such as "99.00" comes back
     * exactly as it was set, trailing zeros included.
     */
    private String sharePrice;
    private String shareQrcode;
    private String orignPrice;
    private String plusTitle;
    private String content;

    public String getShareMiniPath() {
        return shareMiniPath;
    }

    public void setShareMiniPath(String shareMiniPath) {
        this.shareMiniPath = shareMiniPath;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareLogo() {
        return shareLogo;
    }

    public void setShareLogo(String shareLogo) {
        this.shareLogo = shareLogo;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDescripe() {
        return shareDescripe;
    }

    public void setShareDescripe(String shareDescripe) {
        this.shareDescripe = shareDescripe;
    }

    public String getSharePrice() {
        return sharePrice;
    }

    public void setSharePrice(String sharePrice) {
        this.sharePrice = sharePrice;
    }

    public String getShareQrcode() {
        return shareQrcode;
    }

    public void setShareQrcode(String shareQrcode) {
        this.shareQrcode = shareQrcode;
    }

    public String getOrignPrice() {
        return orignPrice;
    }

    public void setOrignPrice(String orignPrice) {
        this.orignPrice = orignPrice;
    }

    public String getPlusTitle() {
        return plusTitle;
    }

    public void setPlusTitle(String plusTitle) {
        this.plusTitle = plusTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // Lists nine of the ten fields in declaration order and leaves out content, so a long body
        // text never appears in this method's output. Values are wrapped in single quotes without
        // escaping.
        return "WebShareQrcodeItem{" +
                "shareMiniPath='" + shareMiniPath + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", shareLogo='" + shareLogo + '\'' +
                ", shareTitle='" + shareTitle + '\'' +
                ", shareDescripe='" + shareDescripe + '\'' +
                ", sharePrice='" + sharePrice + '\'' +
                ", shareQrcode='" + shareQrcode + '\'' +
                ", orignPrice='" + orignPrice + '\'' +
                ", plusTitle='" + plusTitle + '\'' +
                '}';
    }
}
