/*
 * Holds order counts for four states: waiting to pay, to ship, to receive and to comment.
 */
package com.garbefen.mmk.keystore.http.message.result;

/**
 * 各状态订单数量
 */
public class OrderInfoResult {

    /**
     * Each count reads 0 when unset, and the four are independent, so no total is kept or checked
     * here.
     */
    private int waitPay;
    private int waitSend;
    private int waitGet;
    private int waitComment;

    public int getWaitPay() {
        return waitPay;
    }

    public void setWaitPay(int waitPay) {
        this.waitPay = waitPay;
    }

    public int getWaitSend() {
        return waitSend;
    }

    public void setWaitSend(int waitSend) {
        this.waitSend = waitSend;
    }

    public int getWaitGet() {
        return waitGet;
    }

    public void setWaitGet(int waitGet) {
        this.waitGet = waitGet;
    }

    public int getWaitComment() {
        return waitComment;
    }

    public void setWaitComment(int waitComment) {
        this.waitComment = waitComment;
    }
}
