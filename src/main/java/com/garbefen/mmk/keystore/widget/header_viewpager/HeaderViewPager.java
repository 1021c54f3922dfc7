/*
 * Lets the head scroll away before the current page's list takes the drag, by handling every touch
 * in dispatchTouchEvent rather than by intercepting. onMeasure makes the layout taller than its
 * space by the head height, so scrolling the whole layout by up to mMaxY hides the head. A move
 * scrolls the layout while the children still get each event; on release, a Scroller fling goes on
 * in computeScroll, which hands an upward fling to the page's list through HeaderScrollHelper once
 * the layout is pinned. scrollTo is the one place that clamps the position, updates mCurY and
 * reports to the listener.
 */
package com.garbefen.mmk.keystore.widget.header_viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * A vertical layout of a head (child 0) above a pager. An upward drag first scrolls the head away
 * until the pager is pinned at the top; after that the drag goes to the current page's list, and
 * the head comes back only when that list is at its top again. Scroll positions run from 0 (head
 * fully shown) to getMaxY() (pinned).
 */
public class HeaderViewPager extends LinearLayout {

    /**
     * Called on every scrollTo with the clamped position and the limit, even when the position
     * does not change.
     */
    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    /**
     * Direction of the last fling, chosen on release and read in computeScroll.
     */
    private static final int DIRECTION_UP = 1;
    private static final int DIRECTION_DOWN = 2;

    private final HeaderScrollHelper mScrollHelper = new HeaderScrollHelper();
    private final Scroller mScroller;
    private final int mTouchSlop;
    private final int mMinimumVelocity;
    private final int mMaximumVelocity;
    private VelocityTracker mVelocityTracker;
    private OnScrollListener mOnScrollListener;

    /**
     * Head height and scroll limit are both set in onMeasure and hold the same value.
     */
    private int mHeadHeight;
    private int mMaxY;
    /**
     * Last clamped scroll position, read by isHeadTop and isStickied.
     */
    private int mCurY;
    private int mDirection;
    /**
     * Scroller position at the previous computeScroll, so a downward fling can be applied as a
     * change.
     */
    private int mLastScrollerY;
    private float mDownX;
    private float mDownY;
    private float mLastY;
    private boolean mVerticalScroll;
    private boolean mDisallowIntercept;
    /**
     * True when the gesture began on the visible part of the head; such a drag moves the layout
     * even while it is pinned.
     */
    private boolean mClickHead;

    public HeaderViewPager(Context context) {
        this(context, null);
    }

    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View head = getChildAt(0);
        if (head != null) {
            // An UNSPECIFIED height lets the head take its full natural height; with no child, the
            // limit keeps its previous value.
            measureChildWithMargins(head, widthMeasureSpec, 0, MeasureSpec.UNSPECIFIED, 0);
            // For example, a 300 px head with 1000 px available makes the layout measure exactly
            // 1300 px.
            mHeadHeight = head.getMeasuredHeight();
            mMaxY = mHeadHeight;
        }
        // The pager below fills the visible height, so the whole layout is taller by the head.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + mMaxY,
                MeasureSpec.EXACTLY));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture clears the lock and the axis decision and records the starting
                // point.
                mDisallowIntercept = false;
                mVerticalScroll = false;
                mDownX = x;
                mDownY = y;
                mLastY = y;
                // Compares the touch in content coordinates with the bottom of the head; with
                // scrollY 100 and y 150, the point 250 lies inside a 300 px head.
                mClickHead = y + getScrollY() <= mHeadHeight;
                if (mVelocityTracker == null) {
                    mVelocityTracker = VelocityTracker.obtain();
                } else {
                    mVelocityTracker.clear();
                }
                mVelocityTracker.addMovement(ev);
                // A new touch stops any running fling at once.
                mScroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the children have asked for the gesture, moves neither scroll the layout
                // nor feed the tracker.
                if (mDisallowIntercept) {
                    break;
                }
                if (mVelocityTracker != null) {
                    mVelocityTracker.addMovement(ev);
                }
                // Positive when the finger moves up, which scrolls the layout up and hides more of
                // the head.
                float deltaY = mLastY - y;
                mLastY = y;
                float shiftX = Math.abs(x - mDownX);
                float shiftY = Math.abs(y - mDownY);
                // The axis goes to whichever shift has passed the slop and is larger, and it is
                // checked again on each move; until one shift passes, the last decision stands.
                if (shiftX > mTouchSlop && shiftX > shiftY) {
                    mVerticalScroll = false;
                } else if (shiftY > mTouchSlop && shiftY > shiftX) {
                    mVerticalScroll = true;
                }
                // The layout moves while the head is not fully hidden, while the page list is at
                // its top, or for a drag started on the head; otherwise only the children scroll.
                if (mVerticalScroll && (!isStickied() || mScrollHelper.isTop() || mClickHead)) {
                    // The cast truncates toward zero, so 2.6 becomes 3 and -2.6 becomes -2.
                    scrollBy(0, (int) (deltaY + 0.5));
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mVerticalScroll && mVelocityTracker != null) {
                    // Pixels per second, capped at the system maximum.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                    // Negated so that a positive value means an upward swipe, matching the scroll
                    // direction.
                    float yVelocity = -mVelocityTracker.getYVelocity();
                    if (Math.abs(yVelocity) > mMinimumVelocity) {
                        mDirection = yVelocity > 0 ? DIRECTION_UP : DIRECTION_DOWN;
                        // No fling starts when the layout is already at the end the swipe heads
                        // for: up while pinned, or down with the head fully shown.
                        if (!(mDirection == DIRECTION_UP && isStickied()) && !(mDirection == DIRECTION_DOWN && isHeadTop())) {
                            // Starts from the current scroll with open limits; scrollTo does the
                            // clamping on each frame.
                            mScroller.fling(0, getScrollY(), 0, (int) yVelocity, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
                            mScroller.computeScrollOffset();
                            // Baseline for the downward case, which applies changes from this
                            // value.
                            mLastScrollerY = getScrollY();
                            invalidate();
                        }
                    }
                    // A drag that moved the head must not end as a click on the page below.
                    if (mClickHead || !isStickied()) {
                        // The original action is put back afterwards because the caller still
                        // holds the same event object.
                        int action = ev.getAction();
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        boolean handled = super.dispatchTouchEvent(ev);
                        ev.setAction(action);
                        return handled;
                    }
                }
                break;
            default:
                break;
        }
        // Children always see the event too, and returning true keeps the rest of the gesture
        // coming to this view.
        super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    public void computeScroll() {
        // Returns once the fling has ended or been stopped.
        if (!mScroller.computeScrollOffset()) {
            return;
        }
        int currY = mScroller.getCurrY();
        if (mDirection == DIRECTION_UP) {
            if (isStickied()) {
                // The rest of the fling goes on in the page's list.
                int distance = mScroller.getFinalY() - currY;
                int duration = mScroller.getDuration() - mScroller.timePassed();
                mScrollHelper.smoothScrollBy((int) mScroller.getCurrVelocity(), distance, Math.max(duration, 0));
                mScroller.forceFinished(true);
                return;
            }
            // The scroller's Y is an absolute position because the fling started at getScrollY.
            scrollTo(0, currY);
        } else {
            // A downward fling moves the layout only once the list is at its top, or when the
            // gesture started on the head; until then the scroller keeps running, so the head
            // follows when the list gets there.
            if (mScrollHelper.isTop() || mClickHead) {
                // Applies the scroller's change since the last frame rather than its absolute
                // value, because the layout may have stayed still while the list scrolled.
                scrollTo(0, getScrollY() + currY - mLastScrollerY);
                if (isHeadTop()) {
                    mScroller.forceFinished(true);
                    return;
                }
            }
            invalidate();
        }
        mLastScrollerY = currY;
    }

    @Override
    public void scrollBy(int x, int y) {
        // The x part is ignored; only vertical scrolling is done.
        scrollTo(0, getScrollY() + y);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll is clamped into 0..mMaxY; with mMaxY 300, a request for 350 gives 300 and
        // isStickied turns true.
        int toY = Math.max(0, Math.min(y, mMaxY));
        mCurY = toY;
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(toY, mMaxY);
        }
        super.scrollTo(0, toY);
    }

    public void setCurrentScrollableContainer(HeaderScrollHelper.ScrollableContainer scrollableContainer) {
        mScrollHelper.setCurrentScrollableContainer(scrollableContainer);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    /**
     * With true, the rest of the current gesture is left to the children (the next touch down
     * clears it), as with requestDisallowInterceptTouchEvent.
     */
    public void requestHeaderViewPagerDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Passes the request up to the ancestors and also records it for dispatchTouchEvent.
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
        mDisallowIntercept = disallowIntercept;
    }

    public int getMaxY() {
        return mMaxY;
    }

    /**
     * Before any scroll, mCurY is 0; with no head, mMaxY is 0 too, so this and isStickied are both
     * true.
     */
    public boolean isHeadTop() {
        return mCurY == 0;
    }

    public boolean isStickied() {
        return mCurY == mMaxY;
    }
}
