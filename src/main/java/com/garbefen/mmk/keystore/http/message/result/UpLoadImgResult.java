/*
 * Holds only the url string for an uploaded image; it is null until setUrl is called.
 */
package com.garbefen.mmk.keystore.http.message.result;

/**
 * 图片上传结果
 */
public class UpLoadImgResult {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
