/*
 * Holds one set of filter choices, with a getter and setter per field that store values without
 * checking or linking them. Strings start null and ifDistanceShort starts false.
 */
package com.garbefen.mmk.keystore.bean;

/**
 * Filters chosen on the life-beauty shop list: category, area, sort and distance.
 */
public class BeautifulLifeScreenBean {
    /**
     * cate_id and cate_name are separate fields, as are district_id and district_name, and type
     * and type_name. Changing a choice therefore means setting both the id and its name, or the
     * two disagree.
     */
    private String cate_id;
    private String cate_name;
    /**
     * city_id and space_type have no name field alongside them.
     */
    private String city_id;
    private String district_id;
    private String district_name;
    private String type;
    private String type_name;
    private String space_type;
    private boolean ifDistanceShort;

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getSpace_type() {
        return space_type;
    }

    public void setSpace_type(String space_type) {
        this.space_type = space_type;
    }

    /**
     * getIfDistanceShort and isIfDistanceShort both return the same field, so either reads the
     * value stored by setIfDistanceShort.
     */
    public boolean getIfDistanceShort() {
        return ifDistanceShort;
    }

    public boolean isIfDistanceShort() {
        return ifDistanceShort;
    }

    public void setIfDistanceShort(boolean ifDistanceShort) {
        this.ifDistanceShort = ifDistanceShort;
    }
}
