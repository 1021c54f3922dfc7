/*
 * Base for multi-type lists. getItemViewType is routed to the abstract getMyItemViewType, which
 * each subclass implements per position.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import java.util.List;

/**
 * 多类型适配器
 */
public abstract class MutiItemQuickAdapter<T> extends QuickAdapter {

    public MutiItemQuickAdapter(List data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position) {
        return getMyItemViewType(position);
    }

    public abstract int getMyItemViewType(int position);
}
