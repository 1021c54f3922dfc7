/*
 * Shows each hot-search tag as a single text row with the tag's value.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.http.message.result.MainExerciseResult;

import java.util.List;

public class HotSearchKeywordAdapter extends BaseQuickAdapter<MainExerciseResult.HomeTagBean, BaseViewHolder> {
    public HotSearchKeywordAdapter(List<MainExerciseResult.HomeTagBean> data) {
        super(R.layout.item_hot_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainExerciseResult.HomeTagBean item) {
        helper.setText(R.id.tv_keyword_hot_search,item.getValue());
    }
}
