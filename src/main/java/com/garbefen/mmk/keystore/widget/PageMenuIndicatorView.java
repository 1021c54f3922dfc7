/*
 * Thin wrapper that exposes BannerIndicator's setCount and setCurrent under menu-oriented names.
 */
package com.garbefen.mmk.keystore.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.garbefen.mmk.keystore.widget.indicator.BannerIndicator;

/**
 * Dots under the pages of the home entrance menu, one per page.
 */
public class PageMenuIndicatorView extends BannerIndicator {

    public PageMenuIndicatorView(Context context) {
        super(context);
    }

    public PageMenuIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorCount(int count) {
        setCount(count);
    }

    public void setCurrentIndicator(int position) {
        setCurrent(position);
    }
}
