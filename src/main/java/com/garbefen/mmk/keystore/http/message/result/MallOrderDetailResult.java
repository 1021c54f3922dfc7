/*
 * Describes one mall order in full: money totals, order and comment status, receiver address, a
 * LogisticsBean with state and time, and a list of GoodsBean lines, each carrying a goods item
 * with its quantity, price and credit figures. Every member only stores or returns its field, with
 * no derived values and no checks between fields. Any total shown from it is therefore whatever
 * was set, not recomputed from the goods lines. Unlike the spec-price result, this class and its
 * nested classes do not implement Serializable.
 */
package com.garbefen.mmk.keystore.http.message.result;

import java.util.List;

public class MallOrderDetailResult {

    private String id;
    private String order_sn;
    /**
     * Money amounts here are doubles, so arithmetic on them carries binary rounding: 0.1 + 0.2
     * evaluates to 0.30000000000000004. This shows if sums are printed without a fixed scale.
     */
    private double all_price;
    private String user_remark;
    private double freight_price;
    /**
     * order_status and comment_status are plain ints with no constants declared here; absent
     * values read 0.
     */
    private int order_status;
    private int comment_status;
    /**
     * cancel_time and created_at are longs, whereas ProjectOrderDetailResult keeps its created_at
     * as a String, so reading the two needs different handling.
     */
    private long cancel_time;
    private int order_type;
    /**
     * Receiver name and phone are stored as plain Strings with no format check and are null when
     * absent.
     */
    private String receiving_name;
    private String receiving_phone;
    private String receiving_address;
    private String shipping_code;
    /**
     * past_order is an int kept apart from order_status; nothing here ties the two together.
     */
    private int past_order;
    /**
     * Province, city and area names are separate from receiving_address. Nothing here joins them,
     * so any combined address line has to be built by a caller.
     */
    private String province_name;
    private String city_name;
    private String area_name;
    private long created_at;
    private double all_credit;
    private double use_credit;
    /**
     * goldment is an int while gold_all is a double; the two are set independently.
     */
    private int goldment;
    /**
     * ticket_money and use_credit are stored as given and are not subtracted from all_price here.
     * order_price is a separate field, so no relation among these amounts is enforced.
     */
    private double ticket_money;
    /**
     * Null until set. The getter hands back this list itself, so changes made through it are seen
     * by every holder of this object.
     */
    private List<GoodsBean> shop_order_goods;
    /*是否有物流信息, 0 是没有*/
    private int is_virtual;
    /*需付款金额*/
    private double order_price;
    /*积分抵扣数额*/
    private int  credit;

    /**
     * member_discount is a String although the other amounts are doubles, so it has to be parsed
     * before any calculation; a null or non-numeric value makes Double.parseDouble throw.
     */
    private String member_discount;
    /**
     * 现金总金额
     */
    private double cash_all;
    /**
     * 金币总金额
     */
    private double gold_all;
    /**
     * 银币总金额
     */
    private double silver_all;
    /**
     * 币兑换积分数
     */
    private int coin_credit;

    /**
     * Null when no logistics were set, so check it before reading state or last_time. is_virtual
     * is a separate int and is not consulted here.
     */
    private LogisticsBean logistics;

    public double getCash_all() {
        return cash_all;
    }

    public void setCash_all(double cash_all) {
        this.cash_all = cash_all;
    }

    public double getGold_all() {
        return gold_all;
    }

    public void setGold_all(double gold_all) {
        this.gold_all = gold_all;
    }

    public double getSilver_all() {
        return silver_all;
    }

    public void setSilver_all(double silver_all) {
        this.silver_all = silver_all;
    }

    public int getGoldment() {
        return goldment;
    }

    public void setGoldment(int goldment) {
        this.goldment = goldment;
    }

    public int getCoin_credit() {
        return coin_credit;
    }

    public void setCoin_credit(int coin_credit) {
        this.coin_credit = coin_credit;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public String getMember_discount() {
        return member_discount;
    }

    public void setMember_discount(String member_discount) {
        this.member_discount = member_discount;
    }

    public int getPast_order() {
        return past_order;
    }

    public void setPast_order(int past_order) {
        this.past_order = past_order;
    }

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

    public double getAll_price() {
        return all_price;
    }

    public void setAll_price(double all_price) {
        this.all_price = all_price;
    }

    public double getUse_credit() {
        return use_credit;
    }

    public void setUse_credit(double use_credit) {
        this.use_credit = use_credit;
    }

    public double getAll_credit() {
        return all_credit;
    }

    public void setAll_credit(double all_credit) {
        this.all_credit = all_credit;
    }

    public double getFreight_price() {
        return freight_price;
    }

    public void setFreight_price(double freight_price) {
        this.freight_price = freight_price;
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

    public int getComment_status() {
        return comment_status;
    }

    public void setComment_status(int comment_status) {
        this.comment_status = comment_status;
    }

    public String getReceiving_name() {
        return receiving_name;
    }

    public void setReceiving_name(String receiving_name) {
        this.receiving_name = receiving_name;
    }

    public String getReceiving_phone() {
        return receiving_phone;
    }

    public void setReceiving_phone(String receiving_phone) {
        this.receiving_phone = receiving_phone;
    }

    public long getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(long cancel_time) {
        this.cancel_time = cancel_time;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getReceiving_address() {
        return receiving_address;
    }

    public void setReceiving_address(String receiving_address) {
        this.receiving_address = receiving_address;
    }

    public String getShipping_code() {
        return shipping_code;
    }

    public void setShipping_code(String shipping_code) {
        this.shipping_code = shipping_code;
    }

    public LogisticsBean getLogistics() {
        return logistics;
    }

    public void setLogistics(LogisticsBean logistics) {
        this.logistics = logistics;
    }

    public String getUser_remark() {
        return user_remark;
    }

    public void setUser_remark(String user_remark) {
        this.user_remark = user_remark;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public double getTicket_money() {
        return ticket_money;
    }

    public void setTicket_money(double ticket_money) {
        this.ticket_money = ticket_money;
    }

    public int getIs_virtual() {
        return is_virtual;
    }

    public void setIs_virtual(int is_virtual) {
        this.is_virtual = is_virtual;
    }

    public List<GoodsBean> getShop_order_goods() {
        return shop_order_goods;
    }

    public void setShop_order_goods(List<GoodsBean> shop_order_goods) {
        this.shop_order_goods = shop_order_goods;
    }

    /**
     * Shipping state and last update time. state is an int with no named values here, and both
     * fields read 0 until set.
     */
    public static class LogisticsBean {
        private int state;
        private long last_time;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public long getLast_time() {
            return last_time;
        }

        public void setLast_time(long last_time) {
            this.last_time = last_time;
        }
    }

    /**
     * One line of the order: goods identity, name and spec name, image, quantity, price and credit
     * values.
     */
    public static class GoodsBean {

        private String plus_title;
        private int cross_border;
        /**
         * order_id and goods_id are Strings. order_id is a separate value from the outer id, and
         * nothing checks that they agree.
         */
        private String order_id;
        private String goods_id;
        private String goods_name;
        private String goods_item_name;
        /**
         * goods_price and goods_credit are doubles, while deduction_credit and goods_num are ints.
         * A product such as goods_num 2 times goods_price 9.9, giving 19.8, is computed by
         * callers, not here.
         */
        private double goods_price;
        private String goods_image;
        private int goods_num;
        private double goods_credit;
        /**
         * goods_price_flag and cross_border are int flags with no meaning encoded in this class;
         * both read 0 when absent.
         */
        private int goods_price_flag;
        /*交易币类型*/
        private int deduction_credit_type;

        public int getDeduction_credit_type() {
            return deduction_credit_type;
        }

        public void setDeduction_credit_type(int deduction_credit_type) {
            this.deduction_credit_type = deduction_credit_type;
        }

        public String getPlus_title() {
            return plus_title;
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

        /**
         * Declared between methods rather than with the other fields, but it is still an ordinary
         * instance field initialised to 0.
         */
        private int deduction_credit;

        public int getDeduction_credit() {
            return deduction_credit;
        }

        public void setDeduction_credit(int deduction_credit) {
            this.deduction_credit = deduction_credit;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_item_name() {
            return goods_item_name;
        }

        public void setGoods_item_name(String goods_item_name) {
            this.goods_item_name = goods_item_name;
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
    }
}
