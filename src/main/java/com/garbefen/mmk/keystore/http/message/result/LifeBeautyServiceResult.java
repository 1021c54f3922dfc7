/*
 * Holds one recommended life beauty service: its ids, name, description, image, price and sale
 * count, all stored as given.
 */
package com.garbefen.mmk.keystore.http.message.result;

/**
 * 生活美容推荐服务
 */
public class LifeBeautyServiceResult {

    private String id;
    /**
     * Kept as a String apart from id; nothing here checks that the shop it names exists.
     */
    private String life_shop_id;
    private String service_name;
    private String service_desc;
    private String image;
    /**
     * A String, so any arithmetic on the price needs parsing by the caller, and a malformed value
     * is stored without complaint.
     */
    private String price;
    /**
     * Reads 0 when unset, the same as a real zero sales count.
     */
    private int sale_num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLife_shop_id() {
        return life_shop_id;
    }

    public void setLife_shop_id(String life_shop_id) {
        this.life_shop_id = life_shop_id;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getService_desc() {
        return service_desc;
    }

    public void setService_desc(String service_desc) {
        this.service_desc = service_desc;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getSale_num() {
        return sale_num;
    }

    public void setSale_num(int sale_num) {
        this.sale_num = sale_num;
    }
}
