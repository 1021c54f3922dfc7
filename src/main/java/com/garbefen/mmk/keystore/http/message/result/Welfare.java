/*
 * Describes a welfare entry that either shows a popup or opens a link: is_popup chooses the case,
 * popup gives the image and its own url, and url is the plain link.
 */
package com.garbefen.mmk.keystore.http.message.result;

/**
 * 福利入口：弹窗或链接
 */
public class Welfare {

    /**
     * Only 1 is documented as the popup case; popup may be null when is_popup holds any other
     * value, including the default 0.
     */
    private int is_popup; //1弹窗
    private String url;
    private Popup popup;

    public int getIs_popup() {
        return is_popup;
    }

    public void setIs_popup(int is_popup) {
        this.is_popup = is_popup;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Popup getPopup() {
        return popup;
    }

    public void setPopup(Popup popup) {
        this.popup = popup;
    }

    /**
     * Has its own url, separate from the outer url, so the popup and the plain link can point to
     * different places.
     */
    public static class Popup {

        private String img;
        private String url;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
