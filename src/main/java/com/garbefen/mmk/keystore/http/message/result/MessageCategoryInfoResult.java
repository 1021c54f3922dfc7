/*
 * Holds per-category message summaries for four categories: order, advert, subsidy and system.
 * Each category is a MessageBean with an unread count and the latest message text, and any of the
 * four may be null until its setter runs.
 */
package com.garbefen.mmk.keystore.http.message.result;

/**
 * 各类消息的未读数和最新一条
 */
public class MessageCategoryInfoResult {

    private MessageBean order_message;
    private MessageBean advert_message;
    private MessageBean subsidy_messgae;
    private MessageBean system_message;

    public MessageBean getOrder_message() {
        return order_message;
    }

    public void setOrder_message(MessageBean order_message) {
        this.order_message = order_message;
    }

    public MessageBean getAdvert_message() {
        return advert_message;
    }

    public void setAdvert_message(MessageBean advert_message) {
        this.advert_message = advert_message;
    }

    public MessageBean getSubsidy_messgae() {
        return subsidy_messgae;
    }

    public void setSubsidy_messgae(MessageBean subsidy_messgae) {
        this.subsidy_messgae = subsidy_messgae;
    }

    public MessageBean getSystem_message() {
        return system_message;
    }

    public void setSystem_message(MessageBean system_message) {
        this.system_message = system_message;
    }

    public static class MessageBean {

        /**
         * Reads 0 when unset, so a missing category and a zero count must be told apart by a null
         * check on the bean, not by count.
         */
        private int count; //未读条数
        private String msg; //最新一条消息

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
