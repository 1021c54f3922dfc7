/*
 * Plain mutable holder of five text fields with one getter and setter each; nothing is validated,
 * so unset fields stay null and values such as the amount pass through exactly as the caller wrote
 * them.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * Asks the server for an Alipay order string.
 */
public class AliPayRequestParameter {
    private String type;
    private String logicType;
    private String out_trade_no;
    /**
     * The amount is text, so its number format is left to whoever sets it.
     */
    private String total_amount;
    private String subject;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLogicType() {
        return logicType;
    }

    public void setLogicType(String logicType) {
        this.logicType = logicType;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
