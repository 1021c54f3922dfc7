/*
 * Holds the body text, order serial number, submit type and total for a pay order, all as Strings
 * returned as set.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * Asks the server for a WeChat pay order.
 */
public class PayWechatRquest {
    private String body;
    private String order_sn;
    private String submit_type;
    /**
     * total is text, not a number, so the class does no arithmetic or rounding on it.
     */
    private String total;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getSubmit_type() {
        return submit_type;
    }

    public void setSubmit_type(String submit_type) {
        this.submit_type = submit_type;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
