/*
 * Shows each search history keyword as one chip in a list, using the chip layout item.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;

import java.util.List;

/**
 * Search history shown as chips, one keyword each.
 */
public class SearchHistoryListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchHistoryListAdapter(List<String> data) {
        super(R.layout.layout_search_hitory_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_search_history_list_item, item);
    }
}
