/*
 * Wraps one integer tabNum for a request; it reads 0 when never set.
 */
package com.garbefen.mmk.keystore.http.message.request;

public class TabCategoryRequest {
    private int tabNum;

    public int getTabNum() {
        return tabNum;
    }

    public void setTabNum(int tabNum) {
        this.tabNum = tabNum;
    }
}
