/*
 * Holds two withdrawal message strings and an integer readNotice value, all with plain accessors.
 */
package com.garbefen.mmk.keystore.http.message.result;

public class WithdrawTipResult {
    /**
     * The fields start with a capital letter while setter parameters are lowercase, so the setters
     * can assign without this.
     */
    private String WithdrawRadioMsg;
    private String WithdrawTipMsg;
    private int readNotice;

    public String getWithdrawRadioMsg() {
        return WithdrawRadioMsg;
    }

    public void setWithdrawRadioMsg(String withdrawRadioMsg) {
        WithdrawRadioMsg = withdrawRadioMsg;
    }

    public String getWithdrawTipMsg() {
        return WithdrawTipMsg;
    }

    public void setWithdrawTipMsg(String withdrawTipMsg) {
        WithdrawTipMsg = withdrawTipMsg;
    }

    public int getReadNotice() {
        return readNotice;
    }

    public void setReadNotice(int readNotice) {
        this.readNotice = readNotice;
    }
}
