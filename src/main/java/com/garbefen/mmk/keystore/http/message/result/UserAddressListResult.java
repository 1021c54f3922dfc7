/*
 * Wraps the address list as UserAddressBean entries in data; the list is null until setData is
 * called.
 */
package com.garbefen.mmk.keystore.http.message.result;

import com.garbefen.mmk.keystore.bean.UserAddressBean;

import java.util.List;

/**
 * 收货地址列表
 */
public class UserAddressListResult {

    private List<UserAddressBean> data;

    public List<UserAddressBean> getData() {
        return data;
    }

    public void setData(List<UserAddressBean> data) {
        this.data = data;
    }
}
