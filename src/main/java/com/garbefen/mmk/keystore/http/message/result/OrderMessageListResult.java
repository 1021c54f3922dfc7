/*
 * Holds a list of order messages, each DataBean with an id, a type code, an order id, message
 * text, link and creation time.
 */
package com.garbefen.mmk.keystore.http.message.result;

import java.util.List;

/**
 * 订单消息列表
 */
public class OrderMessageListResult {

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
         * Any int is accepted; an unset bean reads 0, which matches none of the listed codes, so
         * branching code needs a default case.
         */
        private int type; //1预约 2商城订单 3链接 7项目订单
        /**
         * Both order_id and url are stored for every type; nothing here clears the one a given
         * type does not use.
         */
        private String order_id;
        private String msg;
        private String url;
        private long created_at;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public long getCreated_at() {
            return created_at;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }
    }
}
