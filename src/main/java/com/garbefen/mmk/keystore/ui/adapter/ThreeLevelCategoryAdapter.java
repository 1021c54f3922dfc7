/*
 * Binds each third-level category name to a text view whose click opens
 * ThreeLevelCategoryActivity, passing that category's id and name in a bundle.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.bean.CategoryBean;
import com.garbefen.mmk.keystore.ui.activity.ThreeLevelCategoryActivity;
import com.garbefen.mmk.keystore.util.ActivityTools;

import java.util.List;

public class ThreeLevelCategoryAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {

    public ThreeLevelCategoryAdapter(List<CategoryBean> data) {
        super(R.layout.item_category, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        helper.setText(R.id.tv_third_category_item, item.getName());
        AppCompatTextView textView = (AppCompatTextView)helper.getView(R.id.tv_third_category_item);
        // The click listener is replaced on every bind and captures the current item, so a
        // recycled view opens the category it now shows rather than an earlier one.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id and name go under the keys cate_id and cate_name, which the opened
                // activity has to read under those same keys.
                Bundle bundle = new Bundle();
                bundle.putInt("cate_id", item.getId());
                bundle.putString("cate_name", item.getName());
                ActivityTools.startActivityBundle(mContext,  ThreeLevelCategoryActivity.class, bundle, false);
            }
        });
    }
}
