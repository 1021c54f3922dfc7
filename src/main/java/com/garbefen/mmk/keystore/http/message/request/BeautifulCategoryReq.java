package com.garbefen.mmk.keystore.http.message.request;

/**
 * Life-beauty categories of one level. is_top 1 asks for the categories shown at the top,
 * 0 for the ones shown as tabs.
 */
public class BeautifulCategoryReq {
    private int level;
    private int is_top;

    public BeautifulCategoryReq(int level, int is_top) {
        this.level = level;
        this.is_top = is_top;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }
}
