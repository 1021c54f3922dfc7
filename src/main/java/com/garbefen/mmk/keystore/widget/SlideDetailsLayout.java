/*
 * Places the two children one under the other at full size and moves them together by mOffset, the
 * top of the summary: 0 when closed, minus the layout height when open. Touches go to the children
 * until a vertical pull passes the touch slop at an edge the child can no longer scroll;
 * onInterceptTouchEvent then takes the gesture and onTouchEvent drags the pages. On release the
 * layout either switches status through smoothOpen or smoothClose, or animates back. mStatus
 * changes as an open or close starts, while mOffset follows during the animation, and every offset
 * change requests a new layout.
 */
package com.garbefen.mmk.keystore.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two pages stacked vertically, each as tall as the layout: the summary (child 0) and the details
 * (child 1) below it. Pulling up past the end of the summary opens the details; pulling down at
 * the top of the details closes them again. A pull shorter than a fifth of the height springs back.
 */
public class SlideDetailsLayout extends ViewGroup {

    public enum Status {
        OPEN, CLOSE
    }

    public interface OnSlideDetailsListener {
        void onStatusChanged(Status status);
    }

    /**
     * Share of the height a release must have been pulled to switch: with a height of 1000 px, the
     * pull must pass 200 px.
     */
    private static final float DRAG_PERCENT = 0.2f;
    private static final long DURATION = 300;

    private final int mTouchSlop;
    private Status mStatus = Status.CLOSE;
    private OnSlideDetailsListener mOnSlideDetailsListener;
    /**
     * Top of child 0 in px; dragging keeps it between -height and 0.
     */
    private float mOffset;
    private float mInitY;
    /**
     * Finger position at the previous move; drags apply the change since this point, while the
     * intercept check measures from mInitY.
     */
    private float mLastY;
    private ValueAnimator mAnimator;
    /**
     * True from the first dragged move until release, so onLayout leaves the offset alone
     * meanwhile.
     */
    private boolean mDragging;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        mOnSlideDetailsListener = listener;
    }

    public void smoothOpen(boolean smooth) {
        // Status is set and the listener told at the start, before any animation runs; a call
        // while already open does nothing.
        if (mStatus != Status.OPEN) {
            mStatus = Status.OPEN;
            // Before the first measure the height is 0, so the target is 0; onLayout later moves
            // an open layout that still sits at 0 to -height.
            animateTo(-getMeasuredHeight(), smooth);
            notifyStatus();
        }
    }

    public void smoothClose(boolean smooth) {
        if (mStatus != Status.CLOSE) {
            mStatus = Status.CLOSE;
            animateTo(0, smooth);
            notifyStatus();
        }
    }

    private void notifyStatus() {
        if (mOnSlideDetailsListener != null) {
            mOnSlideDetailsListener.onStatusChanged(mStatus);
        }
    }

    private void animateTo(float target, boolean smooth) {
        if (mAnimator != null) {
            // A running animation is stopped so two animators do not write mOffset in turn.
            mAnimator.cancel();
        }
        if (!smooth) {
            setOffset(target);
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private void setOffset(float offset) {
        mOffset = offset;
        // The offset only takes effect in onLayout, hence a new layout for each step.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Whatever the measure modes, the layout takes the size it was offered and gives both
        // children exactly that size, so each page is as tall as the layout.
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        // Moves an open layout to the details page when its offset was never set, as after
        // smoothOpen before the first layout; this is skipped during drags and animations, where 0
        // can be a real position.
        if (mStatus == Status.OPEN && !mDragging && (mAnimator == null || !mAnimator.isRunning()) && mOffset == 0) {
            mOffset = -height;
        }
        int top = (int) mOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child starts where the previous one ends, so child 1 sits just below the bottom
            // edge while closed.
            child.layout(0, top, r - l, top + height);
            top += height;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With fewer than two pages, or while an animation runs, touches go to the children
        // untouched.
        if (getChildCount() < 2 || (mAnimator != null && mAnimator.isRunning())) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitY = ev.getY();
                mLastY = mInitY;
                // The down event is never taken, so the children get the whole gesture unless a
                // later move is intercepted.
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mInitY;
                if (Math.abs(dy) < mTouchSlop) {
                    return false;
                }
                if (mStatus == Status.CLOSE && dy < 0) {
                    // Closed and pulling up: the gesture is taken only when the summary, and
                    // everything inside it, cannot scroll further toward its end.
                    return !canScroll(getChildAt(0), 1);
                }
                if (mStatus == Status.OPEN && dy > 0) {
                    // Open and pulling down: the gesture is taken only once the details are
                    // scrolled to their top.
                    return !canScroll(getChildAt(1), -1);
                }
                break;
            default:
                break;
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int height = getMeasuredHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitY = ev.getY();
                mLastY = mInitY;
                // Claims a gesture no child consumed, but only when both pages are present.
                return getChildCount() >= 2;
            case MotionEvent.ACTION_MOVE:
                // At the first move after intercepting, mLastY still holds the down position, so
                // the distance moved through the touch slop is applied at once.
                float offset = mOffset + (ev.getY() - mLastY);
                mLastY = ev.getY();
                mDragging = true;
                // Clamped so the pages never pass either end: with a height of 1000, an offset of
                // 0 and the finger 50 px higher, the offset becomes -50.
                setOffset(Math.max(-height, Math.min(0, offset)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // How far the pages moved away from the current status: closed at -250 gives 250,
                // open at -700 gives 300; with a height of 1000 both pass 200 and switch.
                float pulled = mStatus == Status.CLOSE ? -mOffset : height + mOffset;
                if (pulled > height * DRAG_PERCENT) {
                    if (mStatus == Status.CLOSE) {
                        smoothOpen(true);
                    } else {
                        smoothClose(true);
                    }
                } else {
                    // A short pull springs back to the position of the unchanged status, with no
                    // listener call.
                    animateTo(mStatus == Status.CLOSE ? 0 : -height, true);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * Whether the view or any view inside it can still scroll in the direction (1 down, -1 up).
     */
    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        // A container that cannot scroll still counts when a visible view inside it can, such as a
        // list nested in a frame.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // The search goes depth first and stops at the first view that can scroll; GONE
                // and INVISIBLE children are skipped.
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
