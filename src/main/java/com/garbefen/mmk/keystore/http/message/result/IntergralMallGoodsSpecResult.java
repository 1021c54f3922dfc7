/*
 * Holds one goods spec item: a numeric id, the spec name and its value, with no link between them
 * checked here.
 */
package com.garbefen.mmk.keystore.http.message.result;

/**
 * 商品规格项
 */
public class IntergralMallGoodsSpecResult {

    /**
     * An int that reads 0 when never set.
     */
    private int id;
    private String spec_name; //规格名，如颜色
    private String key; //规格值

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
