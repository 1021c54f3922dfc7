/*
 * Base for a first-level category list that highlights one selected row. After the normal bind,
 * the row at the stored click position gets the primary text color and a visible underline, and
 * every other row gets black text and a hidden line. Subclasses supply the rest of the binding.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import com.garbefen.mmk.keystore.R;

import java.util.List;

/**
 * 积分专区一级adapter
 */

public abstract class IntergralMallCommodityFirstAdapter<T> extends QuickAdapter<T>{
    private Context mContext;
    /**
     * Starts at 0, so the first row is highlighted until another position is set.
     */
    private int mClickPosition =0;

    public IntergralMallCommodityFirstAdapter(List<T> t,Context context) {
        super(t);
        mContext = context;
    }

    public int getmClickPosition() {
        return mClickPosition;
    }

    /**
     * Does not notify the list, so the caller must refresh it for the new highlight to show.
     */
    public void setmClickPosition(int mClickPosition) {
        this.mClickPosition = mClickPosition;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        super.onBindViewHolder(holder, position);
        AppCompatTextView recCate = (AppCompatTextView) holder.getView(R.id.tv_intergral_mall_comodity_first_item);
        if (position==mClickPosition){
            holder.setVisible(R.id.line_intergral_mall_comodity_first_item,0);
            recCate.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        }else{
            recCate.setTextColor(mContext.getResources().getColor(R.color.black_nomal));
            holder.setVisible(R.id.line_intergral_mall_comodity_first_item,8);
        }
    }
}
