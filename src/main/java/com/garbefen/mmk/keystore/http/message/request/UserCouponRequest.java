/*
 * Carries three string parameters for a coupon request: a money amount, a condition value and a
 * shop id.
 */
package com.garbefen.mmk.keystore.http.message.request;

public class UserCouponRequest {
    /**
     * Money is a string, so this class does no numeric parsing or rounding.
     */
    private String money;
    private String condtion;
    private String shop_id;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCondtion() {
        return condtion;
    }

    public void setCondtion(String condtion) {
        this.condtion = condtion;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }
}
