/*
 * Stores a list reply: a top-level is_upload_img string plus a list of DataBean entries, each
 * holding one item's ids, order number, hospital and project text, image string, numeric amounts
 * and integer status codes. Every member is a plain getter or setter with no checks, so object
 * fields may be null and unset numbers read as zero.
 */
package com.garbefen.mmk.keystore.http.message.result;

import java.util.List;

/**
 * function 补助列表result
 */
public class SubsidyListResult {

    /**
     * Kept as a String, so callers compare text rather than test a boolean, and it is null when
     * never set.
     */
    private String is_upload_img;
    /**
     * Null until set; no empty-list default is supplied, so callers must check before iterating.
     */
    private List<DataBean> data;

    public String getIs_upload_img() {
        return is_upload_img;
    }

    public void setIs_upload_img(String is_upload_img) {
        this.is_upload_img = is_upload_img;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries can be created without an outer SubsidyListResult instance.
     */
    public static class DataBean {
        /**
         * Integer codes such as this, allowance_type and is_board_project default to 0 when unset,
         * which cannot be told apart from an explicit 0.
         */
        private int comment_status;
        private String id;
        private String order_sn;
        private String project_id;
        private String hospital_name;
        private String project_name;
        private String project_image;
        /**
         * Amounts are double, so fractional values survive, but sums of decimal values may show
         * binary rounding, for example 0.1 plus 0.2 gives 0.30000000000000004.
         */
        private double all_credit;
        private double credit;
        private double coin;
        private int allowance_type;
        private int already_num;
        /**
         * Unlike comment_status, this status is kept as text and is null when unset.
         */
        private String new_status;
        private int is_board_project;
        /**
         * Coin amounts here are double, while WalletData keeps gold_coin and silver_coin as int.
         */
        private double gold_coin;
        private double silver_coin;

        public double getSilver_coin() {
            return silver_coin;
        }

        public void setSilver_coin(double silver_coin) {
            this.silver_coin = silver_coin;
        }

        public double getGold_coin() {
            return gold_coin;
        }

        public void setGold_coin(double gold_coin) {
            this.gold_coin = gold_coin;
        }

        public int getIs_board_project() {
            return is_board_project;
        }

        public void setIs_board_project(int is_board_project) {
            this.is_board_project = is_board_project;
        }

        public String getNew_status() {
            return new_status;
        }

        public void setNew_status(String new_status) {
            this.new_status = new_status;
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

        public String getProject_id() {
            return project_id;
        }

        public void setProject_id(String project_id) {
            this.project_id = project_id;
        }

        public String getHospital_name() {
            return hospital_name;
        }

        public void setHospital_name(String hospital_name) {
            this.hospital_name = hospital_name;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public int getAllowance_type() {
            return allowance_type;
        }

        public void setAllowance_type(int allowance_type) {
            this.allowance_type = allowance_type;
        }

        public double getCoin() {
            return coin;
        }

        public void setCoin(double coin) {
            this.coin = coin;
        }

        public double getCredit() {
            return credit;
        }

        public void setCredit(double credit) {
            this.credit = credit;
        }

        public int getComment_status() {
            return comment_status;
        }

        public void setComment_status(int comment_status) {
            this.comment_status = comment_status;
        }

        public int getAlready_num() {
            return already_num;
        }

        public void setAlready_num(int already_num) {
            this.already_num = already_num;
        }

        public String getProject_image() {
            return project_image;
        }

        public void setProject_image(String project_image) {
            this.project_image = project_image;
        }

        public double getAll_credit() {
            return all_credit;
        }

        public void setAll_credit(double all_credit) {
            this.all_credit = all_credit;
        }
    }
}
