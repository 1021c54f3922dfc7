/*
 * Holds a wallet balance snapshot: gold and silver totals, the user's share, unsent and next
 * amounts, a credited total, a message, banner pictures, a note, a notice image and a withdraw
 * flag. Every amount is a string, so the class does no arithmetic and callers must parse before
 * comparing or summing. The banner list reuses MainBannerResult and is handed out by reference
 * through its getter.
 */
package com.garbefen.mmk.keystore.http.message.result;

import java.util.List;

public class BalanceResult {
    private String all_gold;
    private String user_gold;
    private String un_send_gold;
    private String all_silver;
    private String user_silver;
    private String un_send_silver;
    private String total_already_credit;
    private String msg;
    /**
     * Shared by reference: changes made through the returned list show up in this object.
     */
    private List<MainBannerResult> wallet_pics;
    private String wallet_note;

    /**
     * A single image string, kept apart from the wallet_pics list.
     */
    private String noticeImage;

    /**
     * An int flag that reads 0 when never set; no meaning for other values is defined in this
     * class.
     */
    private int is_withdraw;
    private String next_gold;
    private String next_silver;

    public int getIs_withdraw() {
        return is_withdraw;
    }

    public void setIs_withdraw(int is_withdraw) {
        this.is_withdraw = is_withdraw;
    }

    public String getAll_gold() {
        return all_gold;
    }

    public void setAll_gold(String all_gold) {
        this.all_gold = all_gold;
    }

    public String getUser_gold() {
        return user_gold;
    }

    public void setUser_gold(String user_gold) {
        this.user_gold = user_gold;
    }

    public String getUn_send_gold() {
        return un_send_gold;
    }

    public void setUn_send_gold(String un_send_gold) {
        this.un_send_gold = un_send_gold;
    }

    public String getAll_silver() {
        return all_silver;
    }

    public void setAll_silver(String all_silver) {
        this.all_silver = all_silver;
    }

    public String getUser_silver() {
        return user_silver;
    }

    public void setUser_silver(String user_silver) {
        this.user_silver = user_silver;
    }

    public String getUn_send_silver() {
        return un_send_silver;
    }

    public void setUn_send_silver(String un_send_silver) {
        this.un_send_silver = un_send_silver;
    }

    public String getTotal_already_credit() {
        return total_already_credit;
    }

    public void setTotal_already_credit(String total_already_credit) {
        this.total_already_credit = total_already_credit;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<MainBannerResult> getWallet_pics() {
        return wallet_pics;
    }

    public void setWallet_pics(List<MainBannerResult> wallet_pics) {
        this.wallet_pics = wallet_pics;
    }

    public String getWallet_note() {
        return wallet_note;
    }

    public void setWallet_note(String wallet_note) {
        this.wallet_note = wallet_note;
    }

    public String getNoticeImage() {
        return noticeImage;
    }

    public void setNoticeImage(String noticeImage) {
        this.noticeImage = noticeImage;
    }

    public String getNext_gold() {
        return next_gold;
    }

    public void setNext_gold(String next_gold) {
        this.next_gold = next_gold;
    }

    public String getNext_silver() {
        return next_silver;
    }

    public void setNext_silver(String next_silver) {
        this.next_silver = next_silver;
    }

    /**
     * Prints the fields from all_gold through wallet_note in declaration order; is_withdraw,
     * noticeImage, next_gold and next_silver are not included, so log output never shows them.
     * String values are wrapped in single quotes, so an unset one prints as 'null', and
     * wallet_pics goes through the list's own toString, which calls each MainBannerResult's
     * toString.
     */
    @Override
    public String toString() {
        return "BalanceResult{" +
                "all_gold='" + all_gold + '\'' +
                ", user_gold='" + user_gold + '\'' +
                ", un_send_gold='" + un_send_gold + '\'' +
                ", all_silver='" + all_silver + '\'' +
                ", user_silver='" + user_silver + '\'' +
                ", un_send_silver='" + un_send_silver + '\'' +
                ", total_already_credit='" + total_already_credit + '\'' +
                ", msg='" + msg + '\'' +
                ", wallet_pics=" + wallet_pics +
                ", wallet_note='" + wallet_note + '\'' +
                '}';
    }
}
