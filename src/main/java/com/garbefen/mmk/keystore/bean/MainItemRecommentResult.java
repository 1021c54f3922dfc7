/*
 * Groups one recommended block: an image, a link string, an int type, an img_type layout code, a
 * raw json_data string, and two lists, one of HospitalItem projects and one of IntegralGoodsBean
 * goods. Every getter and setter passes its value straight through. Unlike the items it holds,
 * this class is not Serializable.
 */
package com.garbefen.mmk.keystore.bean;

import java.util.List;

public class MainItemRecommentResult {


    /**
     * img_type : 0 广告图片   1一张图片  2一张图片、一个项目  3一张图片  4两张图片
     * projects : 项目列表
     * goods : 商品列表
     */

    private String image;
    private String links;
    private int type;
    /**
     * Kept as unparsed text; nothing in this class reads or decodes it.
     */
    private String json_data;
    private int img_type;
    /**
     * The list getters return the stored reference itself, so adding to or clearing a returned
     * list changes this object. Both lists stay null until they are set.
     */
    private List<HospitalItem> projects;
    private List<IntegralGoodsBean> goods;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLinks() {
        return links;
    }

    public void setLinks(String links) {
        this.links = links;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getJson_data() {
        return json_data;
    }

    public void setJson_data(String json_data) {
        this.json_data = json_data;
    }

    public int getImg_type() {
        return img_type;
    }

    public void setImg_type(int img_type) {
        this.img_type = img_type;
    }

    public List<HospitalItem> getProjects() {
        return projects;
    }

    public void setProjects(List<HospitalItem> projects) {
        this.projects = projects;
    }

    public List<IntegralGoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<IntegralGoodsBean> goods) {
        this.goods = goods;
    }

}
