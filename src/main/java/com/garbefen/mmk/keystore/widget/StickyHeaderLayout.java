/*
 * Shows or hides a pinned header view as a list scrolls, based on the first visible item position,
 * the scroll direction and a target position. The header is a HorizontalScrollTagView child added
 * to this layout. Callers set the target with setShowStickItemPosition and then pass scroll events
 * to updateStickyView, which forwards to showStickLayout. A flag records whether the header is
 * showing and decides which transition is checked.
 */
package com.garbefen.mmk.keystore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 吸顶布局
 */
public class StickyHeaderLayout extends LinearLayout {
    //吸顶所呈现的view
    private View stickView;
    //吸顶View位于整个布局中RecyclerView内对应的position
    private int showStickItemPosition = -1;

    private boolean showStickLayout;//吸顶是否显示

    public StickyHeaderLayout(Context context) {
        super(context);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // If more than one such child is added, the last one added becomes the header.
        if(child instanceof HorizontalScrollTagView){
            stickView = child;
        }
    }

    public void updateStickyView(int dy, int firstItemPosition){
        // A negative dy shifts the checked position one ahead. For example, dy -5 with first item
        // 3 checks position 4, so with a target of 4 the header hides while item 3 is still first.
        int itemPosition = dy < 0 ? firstItemPosition + 1 : firstItemPosition;
        showStickLayout(itemPosition, dy);
    }

    /**
     * 显示布局对应的悬停头部View
     *
     * @param firstItemPosition 第一个条目对应的位置
     * @param scrollDistance    当前垂直滑动的距离
     */
    public void showStickLayout(int firstItemPosition, int scrollDistance) {
        if (stickView == null) return;
        if (firstItemPosition > 0) {
            if (showStickLayout) {
                //上滑的时候第一个currentItem==吸顶view的位置
                if (scrollDistance < 0 && firstItemPosition <= showStickItemPosition) {
                    showStickLayout = false;
                    //隐藏吸顶布局
                    stickView.setVisibility(View.GONE);
                }
            } else {
                //下滑的时候第一个currentItem==吸顶view的位置
                if (scrollDistance >= 0 && firstItemPosition >= showStickItemPosition && showStickItemPosition != -1) {
                    showStickLayout = true;
                    //显示吸顶布局
                    stickView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // At the top of the list the header is only shown, never hidden, and only when the
            // target is position 0.
            if (showStickItemPosition == 0) {
                showStickLayout = true;
                //显示吸顶布局
                stickView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setShowStickItemPosition(int showStickItemPosition) {
        this.showStickItemPosition = showStickItemPosition;
    }
}
