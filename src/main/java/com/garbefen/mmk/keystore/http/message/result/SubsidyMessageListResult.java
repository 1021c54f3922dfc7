/*
 * Holds subsidy messages as a list of DataBean, each with its own id, the related order id,
 * message text and creation time.
 */
package com.garbefen.mmk.keystore.http.message.result;

import java.util.List;

/**
 * 补贴消息列表
 */
public class SubsidyMessageListResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        /**
         * Refers to an order, while id is the message's own id; both are Strings and may be null.
         */
        private String order_id;
        private String msg;
        private long created_at;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public long getCreated_at() {
            return created_at;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }
    }
}
