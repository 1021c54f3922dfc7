/*
 * Has the same id, pid and name fields as AllCityData, plus a list of child CityNode objects. A
 * flat list of regions can be nested into this tree by matching each pid to an id.
 */
package com.garbefen.mmk.keystore.bean;

import java.util.List;

/**
 * A region of the region tree, with the regions below it.
 */
public class CityNode {
    private int id;
    private int pid;
    private String name;
    private List<CityNode> children;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityNode> getChildren() {
        return children;
    }

    public void setChildren(List<CityNode> children) {
        this.children = children;
    }
}
