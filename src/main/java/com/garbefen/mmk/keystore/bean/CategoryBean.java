/*
 * A category tree node: children holds CategoryBean objects of the same type, so a walk recurses
 * through getChildren until a node has a null or empty list. id and parentId are both ints, so a
 * child's parentId compares directly with its parent's id.
 */
package com.garbefen.mmk.keystore.bean;

import java.util.List;

/**
 * A project category. projectCateType is its level: 0 all categories, 1 first, 2 second,
 * 3 third level; children holds the categories one level below.
 */
public class CategoryBean {
    private int id;
    private String name;
    private String image;
    private int parentId;
    private int projectCateType;
    /**
     * Null until setChildren runs, which is not the same as an empty list.
     */
    private List<CategoryBean> children;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getProjectCateType() {
        return projectCateType;
    }

    public void setProjectCateType(int projectCateType) {
        this.projectCateType = projectCateType;
    }

    public List<CategoryBean> getChildren() {
        return children;
    }

    public void setChildren(List<CategoryBean> children) {
        this.children = children;
    }
}
