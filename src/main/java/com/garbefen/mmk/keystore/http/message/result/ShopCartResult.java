/*
 * Holds the cart as a list of GoodsBean lines, each with its cart record id, goods id, display
 * data, quantity, unit price, coin deductions and state flags. The tick state lives only in each
 * bean in memory, apart from the other fields, and is changed only through setSelected.
 */
package com.garbefen.mmk.keystore.http.message.result;

import java.util.List;

/**
 * 购物车
 */
public class ShopCartResult {

    private List<GoodsBean> data;

    public List<GoodsBean> getData() {
        return data;
    }

    public void setData(List<GoodsBean> data) {
        this.data = data;
    }

    public static class GoodsBean {

        private String id; //购物车记录id
        /**
         * Differs from id: id identifies this cart line, good_id the goods it refers to.
         */
        private String good_id;
        private String title;
        private String images;
        private String spec_stem; //规格
        private int good_num;
        /**
         * A double, so products with good_num show binary rounding, e.g. 3 * 0.1 gives
         * 0.30000000000000004; round such results before showing them.
         */
        private double price;
        /**
         * gold and silver are ints, so coin deductions have no fractional part, unlike price.
         */
        private int gold; //金币抵扣
        private int silver; //银币抵扣
        /**
         * Only 0 marks a line as buyable while 1 and 2 both block purchase, so a purchasable check
         * should be is_del == 0 rather than is_del != 1.
         */
        private int is_del; //0正常 1失效 2其他不可购买
        /**
         * No value meanings are given for is_activity; it is stored as received.
         */
        private int is_activity;
        private int cross_border; //1跨境
        /**
         * Starts false in every new bean, so replacing the list with fresh beans clears all ticks
         * unless they are copied over.
         */
        private boolean selected; //本地勾选状态

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGood_id() {
            return good_id;
        }

        public void setGood_id(String good_id) {
            this.good_id = good_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getSpec_stem() {
            return spec_stem;
        }

        public void setSpec_stem(String spec_stem) {
            this.spec_stem = spec_stem;
        }

        public int getGood_num() {
            return good_num;
        }

        public void setGood_num(int good_num) {
            this.good_num = good_num;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public int getSilver() {
            return silver;
        }

        public void setSilver(int silver) {
            this.silver = silver;
        }

        public int getIs_del() {
            return is_del;
        }

        public void setIs_del(int is_del) {
            this.is_del = is_del;
        }

        public int getIs_activity() {
            return is_activity;
        }

        public void setIs_activity(int is_activity) {
            this.is_activity = is_activity;
        }

        public int getCross_border() {
            return cross_border;
        }

        public void setCross_border(int cross_border) {
            this.cross_border = cross_border;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
