/*
 * Order submission parameters: item ids or a single goods id with its spec price and quantity, an
 * address, a ticket, an identity card number, gold and silver counts, a type, a user remark and a
 * code. The fields are declared out of order among their accessors. Each getter and setter reads
 * or writes only its own field.
 */
package com.garbefen.mmk.keystore.http.message.request;

public class SubmitOrderRequest {
    /**
     * ids is one string, so any joining of several ids happens in the caller.
     */
    private String ids;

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

    private String address_id;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    private String ticket_id;

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    private String id_card;

    /**
     * The gold and silver counts are primitive ints, so an order that never sets them reads as 0
     * for each.
     */
    private int count_gold;
    private int count_silver;

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public int getGood_num() {
        return good_num;
    }

    public void setGood_num(int good_num) {
        this.good_num = good_num;
    }

    public String getUser_remark() {
        return user_remark;
    }

    public void setUser_remark(String user_remark) {
        this.user_remark = user_remark;
    }

    public String getGood_spec_price_id() {
        return good_spec_price_id;
    }

    public void setGood_spec_price_id(String good_spec_price_id) {
        this.good_spec_price_id = good_spec_price_id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * type is an int with no named values here and reads as 0 until set.
     */
    private int type;
    private String goods_id;
    /**
     * good_num also reads as 0 unless set, and nothing here enforces a minimum quantity.
     */
    private int good_num;
    private String user_remark;
    private String good_spec_price_id;
    private String code;
}
