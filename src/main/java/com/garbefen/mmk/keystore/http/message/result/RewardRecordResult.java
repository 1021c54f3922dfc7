/*
 * Holds reward records as a list of DataBean, each with a message, a numeric amount, the related
 * person's names, a consumed amount and a time.
 */
package com.garbefen.mmk.keystore.http.message.result;

import java.util.List;

/**
 * 奖励记录
 */
public class RewardRecordResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String msg;
        /**
         * amount is a double while consume_money is a String, so the two cannot be compared or
         * summed without parsing; doubles also show binary rounding, e.g. 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double amount;
        /**
         * realname and username are separate fields and either may be null.
         */
        private String realname;
        private String username;
        private String consume_money;
        /**
         * A long stored as given; no unit is fixed here.
         */
        private long time;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getConsume_money() {
            return consume_money;
        }

        public void setConsume_money(String consume_money) {
            this.consume_money = consume_money;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
