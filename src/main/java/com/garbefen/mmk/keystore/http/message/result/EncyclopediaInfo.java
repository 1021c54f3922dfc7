/*
 * Models an encyclopedia entry as a tree node: an id and a name plus a list of child entries of
 * the same type, so nesting can go to any depth. A leaf entry's child list may be empty or never
 * set, and readers walking the tree need to handle both.
 */
package com.garbefen.mmk.keystore.http.message.result;

import java.util.List;

/**
 * 百科条目，child为下级条目
 */
public class EncyclopediaInfo {

    private String id;
    private String name;
    private List<EncyclopediaInfo> child;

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

    public List<EncyclopediaInfo> getChild() {
        return child;
    }

    public void setChild(List<EncyclopediaInfo> child) {
        this.child = child;
    }
}
