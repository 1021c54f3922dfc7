/*
 * Holds the user's gold and silver amounts as strings, so callers must parse them before doing
 * arithmetic; both are null until set.
 */
package com.garbefen.mmk.keystore.http.message.result;

public class GoldSilverResult {
    private String user_gold;
    private String user_silver;

    public String getUser_gold() {
        return user_gold;
    }

    public void setUser_gold(String user_gold) {
        this.user_gold = user_gold;
    }

    public String getUser_silver() {
        return user_silver;
    }

    public void setUser_silver(String user_silver) {
        this.user_silver = user_silver;
    }

}
