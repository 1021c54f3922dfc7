/*
 * Models one date group of a browsing footprint: a timestamp for the group and the goods viewed
 * under it. Each ListBean is one goods card with title, image, sales, price and deduction data,
 * plus int codes for flash-sale and cross-border status. Prices and credit amounts are held as
 * text, while counts and codes are ints that read 0 when never set.
 */
package com.garbefen.mmk.keystore.http.message.result;

import java.util.List;

/**
 * 商品足迹，按日期分组
 */
public class FootprintResult {

    /**
     * Group timestamp as a long; its unit is set by the sender and no conversion happens here.
     */
    private long time;
    private List<ListBean> list;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private int id;
        private String title;
        private String thumb_image;
        /**
         * Sales count as an int; the price below is text and needs parsing before any arithmetic.
         */
        private int sales_num;
        private String price;
        /**
         * A field that is never set holds 0, which matches neither credit type.
         */
        private int deduction_credit_type; //1金币 2银币
        /**
         * Deductible credit amount as text, read together with the credit type above.
         */
        private String deduction_credit;
        private String plus_title;
        /**
         * Any other value, including 0 when unset, is not the flash-sale state.
         */
        private int activity_status; //2秒杀
        /**
         * Reads 0 when unset, which is not the cross-border value.
         */
        private int cross_border; //1跨境

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumb_image() {
            return thumb_image;
        }

        public void setThumb_image(String thumb_image) {
            this.thumb_image = thumb_image;
        }

        public int getSales_num() {
            return sales_num;
        }

        public void setSales_num(int sales_num) {
            this.sales_num = sales_num;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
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

        public String getPlus_title() {
            return plus_title;
        }

        public void setPlus_title(String plus_title) {
            this.plus_title = plus_title;
        }

        public int getActivity_status() {
            return activity_status;
        }

        public void setActivity_status(int activity_status) {
            this.activity_status = activity_status;
        }

        public int getCross_border() {
            return cross_border;
        }

        public void setCross_border(int cross_border) {
            this.cross_border = cross_border;
        }
    }
}
