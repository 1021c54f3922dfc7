/*
 * A grid entry as a plain holder, with a getter and setter per field. id is a String while
 * parent_id is an int, so matching a child to its parent means converting one side, for example
 * Integer.parseInt("12") == 12. project_cate_type is an int that reads 0 when unset.
 */
package com.garbefen.mmk.keystore.bean;

/**
 * An entry of the home page category grid. project_cate_type is the category level.
 */
public class HospitalItemCommodity {
    private String id;
    private String name;
    private String image;
    private int parent_id;
    private int project_cate_type;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public int getProject_cate_type() {
        return project_cate_type;
    }

    public void setProject_cate_type(int project_cate_type) {
        this.project_cate_type = project_cate_type;
    }
}
