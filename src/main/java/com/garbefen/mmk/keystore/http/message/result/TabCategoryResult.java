/*
 * Wraps one tab label string in value; it is null until setValue is called.
 */
package com.garbefen.mmk.keystore.http.message.result;

/**
 * 首页/商城分类标签
 */
public class TabCategoryResult {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
