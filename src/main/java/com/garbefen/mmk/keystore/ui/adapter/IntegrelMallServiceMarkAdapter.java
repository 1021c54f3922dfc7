/*
 * Binds a plain list of strings into a recycler list, writing each string into the single text
 * view of the service-mark item layout.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;

import java.util.List;

public class IntegrelMallServiceMarkAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public IntegrelMallServiceMarkAdapter(List<String> data) {
        super(R.layout.item_integralmall_service_mark, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_service_mark_item,item);
    }
}
