package com.garbefen.mmk.keystore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A sideways-scrolling row of tags; StickyHeaderLayout pins the one it holds.
 */
public class HorizontalScrollTagView extends HorizontalScrollView {

    public HorizontalScrollTagView(Context context) {
        super(context);
    }

    public HorizontalScrollTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
