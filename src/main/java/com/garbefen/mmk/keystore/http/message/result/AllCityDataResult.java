/*
 * Wraps a list of CityNode entries under data; the getter returns the stored list itself, not a
 * copy.
 */
package com.garbefen.mmk.keystore.http.message.result;

import com.garbefen.mmk.keystore.bean.CityNode;

import java.util.List;

public class AllCityDataResult {

    private List<CityNode> data;

    public List<CityNode> getData() {
        return data;
    }

    public void setData(List<CityNode> data) {
        this.data = data;
    }

}
