/*
 * Carries four integer wallet counts, for gold coins, silver coins, tickets and bank cards, with
 * plain accessors. It is Serializable, so an instance can pass through Java serialization, and
 * each count reads 0 until set.
 */
package com.garbefen.mmk.keystore.http.message.result;

import java.io.Serializable;

/**
 * function 资产数据列表
 */

public class WalletData implements Serializable{
    private int gold_coin; //金币
    private int silver_coin; //银币
    private int tickets_num; //优惠券
    private int bankcard_num; //我的银行卡张数

    public int getGold_coin() {
        return gold_coin;
    }

    public void setGold_coin(int gold_coin) {
        this.gold_coin = gold_coin;
    }

    public int getSilver_coin() {
        return silver_coin;
    }

    public void setSilver_coin(int silver_coin) {
        this.silver_coin = silver_coin;
    }

    public int getTickets_num() {
        return tickets_num;
    }

    public void setTickets_num(int tickets_num) {
        this.tickets_num = tickets_num;
    }

    public int getBankcard_num() {
        return bankcard_num;
    }

    public void setBankcard_num(int bankcard_num) {
        this.bankcard_num = bankcard_num;
    }
}
