/*
 * A goods category tree that implements Serializable. Serializing one writes its whole children
 * tree and its get_ads value, so MainBannerResult must also be Serializable, or writing fails with
 * NotSerializableException. Unset fields stay null and id reads 0.
 */
package com.garbefen.mmk.keystore.bean;

import com.garbefen.mmk.keystore.http.message.result.MainBannerResult;

import java.io.Serializable;
import java.util.List;

/**
 * A mall goods category with the categories below it, and the ad shown with it (get_ads).
 */
public class CommodityType implements Serializable {
    /**
     * id is a long here, unlike the int ids of CategoryBean.
     */
    private long id;
    private String name;
    private String image;
    private List<CommodityType> children;
    private MainBannerResult get_ads;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<CommodityType> getChildren() {
        return children;
    }

    public void setChildren(List<CommodityType> children) {
        this.children = children;
    }

    public MainBannerResult getGet_ads() {
        return get_ads;
    }

    public void setGet_ads(MainBannerResult get_ads) {
        this.get_ads = get_ads;
    }
}
