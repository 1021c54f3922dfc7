/*
 * Holds the data for an order confirmation screen: total and freight prices, a delivery address,
 * the goods list, available tickets, an order type, a plus offer, gold and silver balances and
 * counts, and an is_many flag. The class is Serializable, so it can be passed whole through Java
 * serialization, which only succeeds when the referenced AddressBean, ConfirmOrderGoodsBean and
 * TicketBean objects are serializable too.
 */
package com.garbefen.mmk.keystore.http.message.result;

import com.garbefen.mmk.keystore.bean.AddressBean;
import com.garbefen.mmk.keystore.bean.ConfirmOrderGoodsBean;
import com.garbefen.mmk.keystore.bean.TicketBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping a field changes it, and copies serialized before the change then fail to
 * read back.
 */
public class ConfirmOrderResult implements Serializable {

    /**
     * Prices are doubles, so sums such as 0.1 plus 0.2 give 0.30000000000000004; round before
     * showing or comparing totals.
     */
    private double all_price;
    private double freight_price;
    private AddressBean address;
    private List<ConfirmOrderGoodsBean> data;
    private List<TicketBean> tickets;
    private int type;

    private int is_plus;
    private String plus_title;
    /**
     * plus_price is a string while all_price is a double, so combining them needs a parse first.
     */
    private String plus_price;
    /**
     * Two ints declared per line; each reads 0 when never set.
     */
    private int user_all_gold,user_all_silver;
    private int count_gold,count_silver;

    /**
     * An int flag that reads 0 when never set.
     */
    private int is_many;

    public double getAll_price() {
        return all_price;
    }

    public void setAll_price(double all_price) {
        this.all_price = all_price;
    }

    public double getFreight_price() {
        return freight_price;
    }

    public void setFreight_price(double freight_price) {
        this.freight_price = freight_price;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public List<ConfirmOrderGoodsBean> getData() {
        return data;
    }

    public void setData(List<ConfirmOrderGoodsBean> data) {
        this.data = data;
    }

    public List<TicketBean> getTickets() {
        return tickets;
    }

    public void setTickets(List<TicketBean> tickets) {
        this.tickets = tickets;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIs_plus() {
        return is_plus;
    }

    public void setIs_plus(int is_plus) {
        this.is_plus = is_plus;
    }

    public String getPlus_title() {
        return plus_title;
    }

    public void setPlus_title(String plus_title) {
        this.plus_title = plus_title;
    }

    public String getPlus_price() {
        return plus_price;
    }

    public void setPlus_price(String plus_price) {
        this.plus_price = plus_price;
    }

    public int getUser_all_gold() {
        return user_all_gold;
    }

    public void setUser_all_gold(int user_all_gold) {
        this.user_all_gold = user_all_gold;
    }

    public int getUser_all_silver() {
        return user_all_silver;
    }

    public void setUser_all_silver(int user_all_silver) {
        this.user_all_silver = user_all_silver;
    }

    public int getCount_gold() {
        return count_gold;
    }

    public void setCount_gold(int count_gold) {
        this.count_gold = count_gold;
    }

    public int getCount_silver() {
        return count_silver;
    }

    public void setCount_silver(int count_silver) {
        this.count_silver = count_silver;
    }

    public int getIs_many() {
        return is_many;
    }

    public void setIs_many(int is_many) {
        this.is_many = is_many;
    }
}
