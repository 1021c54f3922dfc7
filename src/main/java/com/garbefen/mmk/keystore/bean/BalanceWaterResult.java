/*
 * Wraps the flow entries in one list, which is null until setList runs, so callers check it before
 * iterating. Each entry keeps amount and createTime as the text given to its setters, not as
 * numbers or dates.
 */
package com.garbefen.mmk.keystore.bean;

import java.util.List;

/**
 * The balance flow of the wallet.
 */
public class BalanceWaterResult {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry of the balance flow.
     */
    public static class ListBean {
        private String remark;
        private String createTime;
        private String amount;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
