/*
 * Holds only the withdrawal queue tip text, which stays null until setTips is called.
 */
package com.garbefen.mmk.keystore.http.message.result;

/**
 * 提现排队提示
 */
public class QueueTipResult {

    private String tips;

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
