package com.garbefen.mmk.keystore.widget.areacity;

import com.garbefen.mmk.keystore.bean.AllCityData;

/**
 * Callback for an item chosen in an AddressSelector, which is passed back with the item.
 */
public interface OnItemClickListener {
    /**
     * item点击事件
     *
     * @param selector 地址选择器
     * @param item     所选择的数据
     * @param tabPosition 点击的条目位置
     */
    void itemClick(AddressSelector selector, AllCityData item, int tabPosition);
}
