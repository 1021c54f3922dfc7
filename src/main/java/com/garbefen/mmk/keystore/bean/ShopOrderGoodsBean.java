/*
 * Describes one goods line in an order: ids and a name as Strings, a quantity, a price-mode flag,
 * price and credit amounts as doubles, a cross-border flag, installment data, a spec title and a
 * spec name. Accessors pass values straight through with no checks, and the class is not
 * Serializable.
 */
package com.garbefen.mmk.keystore.bean;

public class ShopOrderGoodsBean {
    /**
     * goods_id and order_id are Strings here, while IntegralGoodsBean uses an int id, so matching
     * the two needs a conversion by the caller.
     */
    private String goods_id;
    private String order_id;//订单id
    private String goods_name;
    private String goods_image;
    /**
     * Nothing in this class multiplies goods_num by goods_price, so a line total is left to the
     * caller. For example, 3 at 19.9 in double arithmetic gives 59.699999999999996, not exactly
     * 59.7.
     */
    private int goods_num;//订单数量

    private int goods_price_flag;//积分商城sku-1 ,正常商城sku 0
    private double goods_price;//商品价格

    private double goods_credit;//金额积分
    private int cross_border;//是否是跨境商品

    private String deduction_credit;//分期付款数
    /**
     * Stored as a bare int; the setter accepts any value, not only the listed codes.
     */
    private int deduction_credit_type;//分期方式(1--3期分期，2--6期分期，3--12期分期，4--30期分期,5--180天分期)
    private String plus_title;//规格名称

    private String spec_name;//商品编号

    public String getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public String getPlus_title() {
        return plus_title;
    }

    public int getDeduction_credit_type() {
        return deduction_credit_type;
    }

    public void setDeduction_credit_type(int deduction_credit_type) {
        this.deduction_credit_type = deduction_credit_type;
    }

    public String getDeduction_credit() {
        return deduction_credit;
    }

    public void setDeduction_credit(String deduction_credit) {
        this.deduction_credit = deduction_credit;
    }

    public void setPlus_title(String plus_title) {
        this.plus_title = plus_title;
    }

    public int getCross_border() {
        return cross_border;
    }

    public void setCross_border(int cross_border) {
        this.cross_border = cross_border;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }


    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public int getGoods_price_flag() {
        return goods_price_flag;
    }

    public void setGoods_price_flag(int goods_price_flag) {
        this.goods_price_flag = goods_price_flag;
    }

    public double getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(double goods_price) {
        this.goods_price = goods_price;
    }

    public double getGoods_credit() {
        return goods_credit;
    }

    public void setGoods_credit(double goods_credit) {
        this.goods_credit = goods_credit;
    }



    /**
     * Prints only the first eight fields, so cross_border, the two deduction fields, plus_title
     * and spec_name never appear in its output.
     */
    @Override
    public String toString() {
        return "ShopOrderGoodsBean{" +
                "goods_id='" + goods_id + '\'' +
                ", order_id='" + order_id + '\'' +
                ", goods_name='" + goods_name + '\'' +
                ", goods_image='" + goods_image + '\'' +
                ", goods_num=" + goods_num +
                ", goods_price_flag=" + goods_price_flag +
                ", goods_price=" + goods_price +
                ", goods_credit=" + goods_credit +
                '}';
    }
}
