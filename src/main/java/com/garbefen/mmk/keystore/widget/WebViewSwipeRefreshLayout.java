/*
 * A SwipeRefreshLayout whose pull-to-refresh check can follow a chosen ViewGroup instead of its
 * direct child.
 */
package com.garbefen.mmk.keystore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class WebViewSwipeRefreshLayout extends SwipeRefreshLayout {

    private ViewGroup mChildViewGroup;

    public WebViewSwipeRefreshLayout(Context context) {
        super(context);
    }

    public WebViewSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewGroup getViewGroup() {
        return mChildViewGroup;
    }

    public void setViewGroup(ViewGroup viewGroup) {
        this.mChildViewGroup = viewGroup;
    }

    @Override
    public boolean canChildScrollUp() {
        if (mChildViewGroup != null) {
            // When a group is set, refresh can start only when its scrollY is 0 or less. Otherwise
            // the default child check applies.
            return mChildViewGroup.getScrollY() > 0;
        }
        return super.canChildScrollUp();
    }
}
