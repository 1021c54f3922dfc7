/*
 * Decides once per gesture whether a drag is sideways. ACTION_DOWN stores the start point, and
 * each ACTION_MOVE compares the total distance from it. Once sideways is chosen, the flag stays
 * set until ACTION_UP, ACTION_CANCEL or the next down.
 */
package com.garbefen.mmk.keystore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh that leaves sideways drags (banners, pagers inside it) to its children: once a
 * drag moves more across than down, it is not taken as a pull.
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * The distance in pixels a finger may move before it counts as a drag.
     */
    private final int mTouchSlop;
    private float mStartX;
    private float mStartY;
    private boolean mHorizontalDrag;

    public MySwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                // Reset so that a previous gesture's decision never carries over.
                mHorizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mHorizontalDrag) {
                    // Latched: returns false without asking SwipeRefreshLayout, even if the drag
                    // later turns vertical.
                    return false;
                }
                float dx = Math.abs(ev.getX() - mStartX);
                float dy = Math.abs(ev.getY() - mStartY);
                // With slop 16: dx 20, dy 10 is sideways; dx 20, dy 25 goes to super; dx 10, dy 2
                // is still within the slop and goes to super.
                if (dx > mTouchSlop && dx > dy) {
                    mHorizontalDrag = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mHorizontalDrag = false;
                break;
            default:
                break;
        }
        // Every other case lets SwipeRefreshLayout decide, so vertical pulls still refresh.
        return super.onInterceptTouchEvent(ev);
    }
}
