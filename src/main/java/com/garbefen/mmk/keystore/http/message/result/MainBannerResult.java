/*
 * Represents one banner entry: image, link, display text, sort key, type, a raw JSON payload, ad
 * fields, a category and a banner type, plus a boxed keyId. It can be built empty and filled
 * through setters, or filled all at once by the thirteen-argument constructor. It implements
 * Serializable with a fixed serialVersionUID. MainExerciseResult reuses it for its column and
 * doctor lists.
 */
package com.garbefen.mmk.keystore.http.message.result;

import java.io.Serializable;

public class MainBannerResult implements Serializable {

    /**
     * A fixed id keeps previously serialized instances readable after compatible changes; changing
     * this number makes ObjectInputStream reject older streams with InvalidClassException.
     */
    private static final long serialVersionUID = 1706213852864810668L;

    /**
     * keyId is a boxed Long, so it can be null, and unboxing a null into a long throws
     * NullPointerException; id is a separate String field.
     */
    private Long keyId;
    private String id;
    private String image;
    private String links;
    private String name;
    private int sort;
    private String type;
    private String json_data;
    private String ad_image;
    private String ad_id;
    private String descript;
    private int cate_id;
    private int banner_type;

    /**
     * Arguments map one to one onto fields in declaration order. Several neighbouring parameters
     * share a type, such as image and links or ad_image, ad_id and descript, so swapping two of
     * them still compiles and stores values in the wrong fields.
     */
    public MainBannerResult(Long keyId, String id, String image, String links,
                            String name, int sort, String type, String json_data,
                            String ad_image, String ad_id, String descript, int cate_id,
                            int banner_type) {
        this.keyId = keyId;
        this.id = id;
        this.image = image;
        this.links = links;
        this.name = name;
        this.sort = sort;
        this.type = type;
        this.json_data = json_data;
        this.ad_image = ad_image;
        this.ad_id = ad_id;
        this.descript = descript;
        this.cate_id = cate_id;
        this.banner_type = banner_type;
    }

    /**
     * Leaves every reference field null and sort, cate_id and banner_type at 0.
     */
    public MainBannerResult() {
    }

    public Long getKeyId() {
        return keyId;
    }

    public void setKeyId(Long keyId) {
        this.keyId = keyId;
    }

    public int getBanner_type() {
        return banner_type;
    }

    public void setBanner_type(int banner_type) {
        this.banner_type = banner_type;
    }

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getJson_data() {
        return json_data;
    }

    public void setJson_data(String json_data) {
        this.json_data = json_data;
    }

    public String getAd_image() {
        return ad_image;
    }

    public void setAd_image(String ad_image) {
        this.ad_image = ad_image;
    }

    public String getAd_id() {
        return ad_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public int getCate_id() {
        return cate_id;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Leaves out keyId and banner_type, so two banners that differ only in those fields print
        // the same.
        return "MainBannerResult{" + "id='" + id + '\'' + ", image='" + image + '\'' + ", links='" + links + '\'' + ", name='" + name + '\'' + ", sort=" + sort + ", type='" + type + '\'' + ", json_data='" + json_data + '\'' + ", ad_image='" + ad_image + '\'' + ", ad_id='" + ad_id + '\'' + ", descript='" + descript + '\'' + ", cate_id=" + cate_id + '}';
    }
}
