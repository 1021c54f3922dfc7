/*
 * Holds subsidy consumption details: an overall total and a list of TransBean entries, each with a
 * message, a money amount, a coin kind, an order number and a time.
 */
package com.garbefen.mmk.keystore.http.message.result;

import java.util.List;

/**
 * 补贴消耗明细
 */
public class SubsidyConsumeDetailResult {

    /**
     * total and each money are Strings, so checking the sum of trans against total requires
     * parsing every value first.
     */
    private String total;
    private List<TransBean> trans;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<TransBean> getTrans() {
        return trans;
    }

    public void setTrans(List<TransBean> trans) {
        this.trans = trans;
    }

    public static class TransBean {

        private String msg;
        private String money;
        /**
         * Tells which coin kind money is counted in; 1 and 2 are the only documented values, the
         * same coding as deductionMethod in ProjectFootprintResult.
         */
        private int method; //1金币 2银币
        private String order_sn;
        /**
         * A long kept as given; no unit is fixed here.
         */
        private long created_at;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public int getMethod() {
            return method;
        }

        public void setMethod(int method) {
            this.method = method;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public long getCreated_at() {
            return created_at;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }
    }
}
