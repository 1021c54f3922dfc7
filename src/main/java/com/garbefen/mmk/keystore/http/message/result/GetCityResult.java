/*
 * Wraps a CityNode list under data; toString prints it through the list's own toString, which
 * calls each node's toString.
 */
package com.garbefen.mmk.keystore.http.message.result;

import com.garbefen.mmk.keystore.bean.CityNode;

import java.util.List;

public class GetCityResult {
    private List<CityNode> data;

    public List<CityNode> getData() {
        return data;
    }

    public void setData(List<CityNode> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GetCityResult{" +
                "data=" + data +
                '}';
    }
}
