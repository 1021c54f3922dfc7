/*
 * Wraps a list of CommodityType under data; the getter returns the stored list itself, which is
 * null until setData is called.
 */
package com.garbefen.mmk.keystore.http.message.result;

import com.garbefen.mmk.keystore.bean.CommodityType;

import java.io.Serializable;
import java.util.List;

public class MallGoodsTypeResult implements Serializable{

    private List<CommodityType> data;

    public List<CommodityType> getData() {
        return data;
    }

    public void setData(List<CommodityType> data) {
        this.data = data;
    }
}
