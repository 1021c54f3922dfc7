package com.garbefen.mmk.keystore.bean;

import java.util.List;

/**
 * The balance flow of the wallet.
 */
public class BalanceWaterResult {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry of the balance flow.
     */
    public static class ListBean {
    }
}
