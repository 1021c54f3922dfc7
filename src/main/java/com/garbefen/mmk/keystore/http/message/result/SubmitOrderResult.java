/*
 * Holds the result of an order submission: the jump_type and order_type codes, a double
 * order_price, body_title, a long cancel_time, id and order_sn text, pay_type and url. It
 * implements Serializable, and every field is a primitive or a String, so Java serialization can
 * write the whole object. toString prints all nine fields.
 */
package com.garbefen.mmk.keystore.http.message.result;

import java.io.Serializable;

public class SubmitOrderResult implements Serializable {


    /**
     * jump_type : 0
     * order_price : 432
     * body_title : 图片示错1-ff8080816c59191c016c593584070007
     * cancel_time : 1509672796
     * id : ff8080816c6d92f8016c71ea01e50013
     * order_sn : 1509636796934961169851
     * order_type : 1
     * pay_type : 2
     * url :
     */
    private int jump_type;
    private int order_type;
    private double order_price;
    private String body_title;
    /**
     * cancel_time reads 0 when never set, so callers cannot tell a zero from an unset value.
     */
    private long cancel_time;
    private String id;
    private String order_sn;
    /**
     * pay_type is text even though the sample shows a bare number, so compare it using equals
     * against a string such as "2", not with == and not as an int.
     */
    private String pay_type;
    /**
     * The sample shows url as empty; an empty url and a null url are different values here, so a
     * check for a usable link must test for both.
     */
    private String url;

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public double getOrder_price() {
        return order_price;
    }

    public int getJump_type() {
        return jump_type;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public void setOrder_price(double order_price) {
        this.order_price = order_price;
    }

    public String getBody_title() {
        return body_title;
    }

    public void setBody_title(String body_title) {
        this.body_title = body_title;
    }

    public long getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(long cancel_time) {
        this.cancel_time = cancel_time;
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

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "SubmitOrderResult{" +
                "jump_type=" + jump_type +
                ", order_price=" + order_price +
                ", body_title='" + body_title + '\'' +
                ", cancel_time=" + cancel_time +
                ", id='" + id + '\'' +
                ", order_sn='" + order_sn + '\'' +
                ", order_type=" + order_type +
                ", pay_type='" + pay_type + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
