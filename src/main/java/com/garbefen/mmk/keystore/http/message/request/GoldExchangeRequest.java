/*
 * Request carrying a gold coin amount as an int, 0 until set.
 */
package com.garbefen.mmk.keystore.http.message.request;

public class GoldExchangeRequest {
    private int gold_coin;

    public int getGold_coin() {
        return gold_coin;
    }

    public void setGold_coin(int gold_coin) {
        this.gold_coin = gold_coin;
    }
}
