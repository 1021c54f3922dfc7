package com.garbefen.mmk.keystore.widget;

import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

/**
 * Footer row of the paged lists: one line of text for loading, failed (tap to retry) and no more
 * data.
 */
public class CustomLoadMoreView extends SimpleLoadMoreView {

    @Override
    protected String getLoadingText() {
        return "正在加载...";
    }

    @Override
    protected String getFailText() {
        return "加载失败，点击重试";
    }

    @Override
    protected String getEndText() {
        return "没有更多数据了";
    }
}
