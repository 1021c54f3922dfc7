/*
 * Holds one mine page menu item with an id, title, a network image string, a local drawable id and
 * an optional H5 address.
 */
package com.garbefen.mmk.keystore.http.message.result;

/**
 * 我的页面菜单项；固定项用本地图片，推荐项用网络图片
 */
public class MineMenuResult {

    private String id;
    private String title;
    private String image;
    /**
     * Reads 0 when unset; nothing here picks between this and image, so that choice rests with the
     * code that shows the item.
     */
    private int imageDrawable; //本地图片资源
    private String h5_android; //有值时点击打开该页面

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getImageDrawable() {
        return imageDrawable;
    }

    public void setImageDrawable(int imageDrawable) {
        this.imageDrawable = imageDrawable;
    }

    public String getH5_android() {
        return h5_android;
    }

    public void setH5_android(String h5_android) {
        this.h5_android = h5_android;
    }
}
