/*
 * Binds each second-level category to a row holding its name and a nested, non-scrolling
 * flow-layout list of its children, whose taps are handled by ThreeLevelCategoryAdapter. Each bind
 * installs a fresh layout manager and child adapter. The divider under the row is hidden only for
 * the last item.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.bean.CategoryBean;

import java.util.List;

public class SubCategoryAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {
    public SubCategoryAdapter(List<CategoryBean> data) {
        super(R.layout.item_category_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        helper.setText(R.id.tv_second_category_name_subcategory_item, item.getName());
        RecyclerView mRecyclerView = (RecyclerView)helper.getView(R.id.recyclerview_subcategory_item);
        // Nested scrolling is disabled and the flow manager below does not scroll, so the inner
        // list lays out all its chips and the outer list does the scrolling.
        mRecyclerView.setNestedScrollingEnabled(false);

        //设置流式布局管理器
        ChipsLayoutManager layoutManager = ChipsLayoutManager.newBuilder(mContext)
                .setScrollingEnabled(false)
                .build();

        mRecyclerView.setLayoutManager(layoutManager);

        // A null or empty children list sets a null adapter, so a recycled row drops the chips of
        // its previous category.
        if(item.getChildren() != null && item.getChildren().size() > 0)
            mRecyclerView.setAdapter(new ThreeLevelCategoryAdapter(item.getChildren()));
        else
            mRecyclerView.setAdapter(null);
        // With 5 items, only the row at layout position 4 hides its divider; every other row sets
        // it visible again because rows are reused.
        if(helper.getLayoutPosition() == mData.size() -1){
            helper.setVisible(R.id.view_divider_subcategory_item, false);
        } else {
            helper.setVisible(R.id.view_divider_subcategory_item, true);
        }


    }
}
