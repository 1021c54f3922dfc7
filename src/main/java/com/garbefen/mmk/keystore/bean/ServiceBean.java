/*
 * Describes one collected service for a list in which rows can be selected. The server values are
 * filled in through setters, and isChoosed holds the local selection state of the row. Prices are
 * kept as doubles, and status and sale_num as ints.
 */
package com.garbefen.mmk.keystore.bean;

/**
 * A collected life-beauty service. status 1 means it is on sale.
 */
public class ServiceBean {
    private String shop_id;
    /**
     * Both shop ids are strings here, while ShopBean keeps its shop_id as an int, so matching a
     * service to a shop needs a conversion.
     */
    private String life_shop_id;
    private String name;
    private String service_image;
    private String service_desc;
    private String plus_title;
    /**
     * Both prices are doubles, and two-decimal amounts are not exact in binary, so format them
     * before they are displayed rather than printing them raw.
     */
    private double price;
    private double origin_price;
    /**
     * Defaults to 0 on an object where it was never set.
     */
    private int sale_num;
    private int status;
    /**
     * Defaults to false on a new instance; setChoosed() writes it and isChoosed() reads it.
     */
    private boolean isChoosed;

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getLife_shop_id() {
        return life_shop_id;
    }

    public void setLife_shop_id(String life_shop_id) {
        this.life_shop_id = life_shop_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getService_image() {
        return service_image;
    }

    public void setService_image(String service_image) {
        this.service_image = service_image;
    }

    public String getService_desc() {
        return service_desc;
    }

    public void setService_desc(String service_desc) {
        this.service_desc = service_desc;
    }

    public String getPlus_title() {
        return plus_title;
    }

    public void setPlus_title(String plus_title) {
        this.plus_title = plus_title;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOrigin_price() {
        return origin_price;
    }

    public void setOrigin_price(double origin_price) {
        this.origin_price = origin_price;
    }

    public int getSale_num() {
        return sale_num;
    }

    public void setSale_num(int sale_num) {
        this.sale_num = sale_num;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean isChoosed) {
        this.isChoosed = isChoosed;
    }
}
