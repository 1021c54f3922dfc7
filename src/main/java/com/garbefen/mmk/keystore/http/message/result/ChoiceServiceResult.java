/*
 * Wraps a list of ChoiceServiceBean entries under data.
 */
package com.garbefen.mmk.keystore.http.message.result;

import com.garbefen.mmk.keystore.bean.ChoiceServiceBean;

import java.util.List;

public class ChoiceServiceResult {

    private List<ChoiceServiceBean> data;

    public List<ChoiceServiceBean> getData() {
        return data;
    }

    public void setData(List<ChoiceServiceBean> data) {
        this.data = data;
    }

    /**
     * Labels the list as listChoiceService rather than data, so searches through log output must
     * use that label.
     */
    @Override
    public String toString() {
        return "ChoiceServiceResult{" +
                "listChoiceService=" + data +
                '}';
    }
}
