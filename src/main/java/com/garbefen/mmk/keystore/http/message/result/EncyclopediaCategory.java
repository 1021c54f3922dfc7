/*
 * Holds one encyclopedia category as an id and a name, both text, with plain accessors and no
 * other logic.
 */
package com.garbefen.mmk.keystore.http.message.result;

/**
 * 百科分类
 */
public class EncyclopediaCategory {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
