/*
 * Lists the menu entries of the "mine" page, each as an icon and a title.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.http.message.result.MineMenuResult;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;

import java.util.List;

/**
 *  我的页面列表适配器
 */
public class MineMenuListAdapter extends BaseQuickAdapter<MineMenuResult, BaseViewHolder> {

    public MineMenuListAdapter(List<MineMenuResult> data) {
        super(R.layout.item_menu_mine, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineMenuResult item) {
        helper.setText(R.id.tv_name_menu_item, item.getTitle());
        AppCompatImageView ivImage = (AppCompatImageView) helper.getView(R.id.iv_menu_item);
        // Rows at layout positions 0 through 8 load a drawable bundled with the app. Later rows
        // load a remote image, built from a fixed base address plus the item's image path. Neither
        // load uses a placeholder or centre crop.
        if (helper.getLayoutPosition() <= 8) {
            ImageLoaderUtils.displayLocalNoPlaceholderNoCenterCrop(mContext, ivImage, item.getImageDrawable());
        } else {
            ImageLoaderUtils.displayNoPlaceholderNoCenterCrop(mContext, ivImage, "https://img.cdn.example/" + item.getImage());
        }
    }
}
