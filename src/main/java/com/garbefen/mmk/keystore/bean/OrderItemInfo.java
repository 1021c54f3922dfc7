/*
 * Carries one order row for a list adapter built on the MultiItemEntity interface. The adapter
 * calls getItemType() to choose the row layout, and that choice depends only on
 * shop_order_goods_count. The other members are plain data with getters and setters.
 */
package com.garbefen.mmk.keystore.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A mall order in the order list. It is shown with the single-goods layout (100) when it holds
 * one goods item, else with the multi-goods layout (200).
 */
public class OrderItemInfo implements MultiItemEntity {
    private String id;
    private String order_sn;
    /**
     * Kept as a double, so an amount such as 0.1 is not exact in binary and should be formatted
     * before it is shown.
     */
    private double order_price;
    private int order_status;
    private int service;
    private int shop_num;
    private int shop_order_goods_count;
    /**
     * May be null until set, and nothing here keeps its size in step with shop_order_goods_count.
     */
    private List<ShopOrderGoodsBean> shop_order_goods;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public double getOrder_price() {
        return order_price;
    }

    public void setOrder_price(double order_price) {
        this.order_price = order_price;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getService() {
        return service;
    }

    public void setService(int service) {
        this.service = service;
    }

    public int getShop_num() {
        return shop_num;
    }

    public void setShop_num(int shop_num) {
        this.shop_num = shop_num;
    }

    public int getShop_order_goods_count() {
        return shop_order_goods_count;
    }

    public void setShop_order_goods_count(int shop_order_goods_count) {
        this.shop_order_goods_count = shop_order_goods_count;
    }

    public List<ShopOrderGoodsBean> getShop_order_goods() {
        return shop_order_goods;
    }

    public void setShop_order_goods(List<ShopOrderGoodsBean> shop_order_goods) {
        this.shop_order_goods = shop_order_goods;
    }

    @Override
    public int getItemType() {
        // A count of 1 gives 100 and a count of 3 gives 200, while 0 or a negative count also
        // gives 100. The choice reads the count field and not the size of shop_order_goods, so the
        // two must agree for the layout to match the list.
        return shop_order_goods_count > 1 ? 200 : 100;
    }
}
