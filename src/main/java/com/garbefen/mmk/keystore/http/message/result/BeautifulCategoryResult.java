/*
 * Describes one category by id, image, parent id, sort value and name. An instance can be built
 * empty and filled through the setters, or built whole by the five-argument constructor.
 */
package com.garbefen.mmk.keystore.http.message.result;

/**
 * 美丽生活分类
 */
public class BeautifulCategoryResult {

    private int id;
    private String image;
    /**
     * parent_id holds another category's id. As an int it is 0 when unset.
     */
    private int parent_id;
    private int sort;
    private String name;

    public BeautifulCategoryResult() {
    }

    /**
     * The arguments follow the field order id, image, parent_id, sort, name. Swapping the three
     * int arguments still compiles but stores the values in the wrong fields.
     */
    public BeautifulCategoryResult(int id, String image, int parent_id, int sort, String name) {
        this.id = id;
        this.image = image;
        this.parent_id = parent_id;
        this.sort = sort;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
