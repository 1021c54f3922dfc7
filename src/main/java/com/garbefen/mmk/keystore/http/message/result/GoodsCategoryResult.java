/*
 * Returns two CommodityType lists together, cate_data and new_data. Both are null until set and
 * handed out by reference, so changes through a returned list alter this object's contents.
 */
package com.garbefen.mmk.keystore.http.message.result;

import com.garbefen.mmk.keystore.bean.CommodityType;

import java.util.List;

public class GoodsCategoryResult {

    private List<CommodityType>cate_data;
    private List<CommodityType>new_data;

    public List<CommodityType> getCate_data() {
        return cate_data;
    }

    public void setCate_data(List<CommodityType> cate_data) {
        this.cate_data = cate_data;
    }

    public List<CommodityType> getNew_data() {
        return new_data;
    }

    public void setNew_data(List<CommodityType> new_data) {
        this.new_data = new_data;
    }
}
