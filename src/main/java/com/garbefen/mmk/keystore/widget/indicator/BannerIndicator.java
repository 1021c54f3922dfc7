/*
 * Draws one circle per page and sizes itself in onMeasure from the count, radius and gap. It
 * recolours the circles as the attached Banner or ViewPager reports a selected page. Each setup
 * method first sets the count, which resets the selection to the first dot and shows or hides the
 * view. It then registers a page listener that calls setCurrent.
 */
package com.garbefen.mmk.keystore.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.garbefen.mmk.keystore.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

/**
 * Row of dots under a banner or a pager, one per page; the current page's dot is drawn in the
 * primary colour. Hidden when there is at most one page.
 */
public class BannerIndicator extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mGap;
    private final int mSelectedColor;
    private int mCount;
    private int mCurrent;

    public BannerIndicator(Context context) {
        this(context, null);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Dots are 3 dp in radius with 5 dp between them; at density 2 that is 6 px and 10 px.
        mRadius = 3 * density;
        mGap = 5 * density;
        mSelectedColor = ContextCompat.getColor(context, R.color.colorPrimary);
    }

    public void setUpWidthViewPager(Banner banner, List<String> list) {
        setCount(list);
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setCurrent(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void setUpWidthViewPagerShare(ViewPager viewPager, List<String> list) {
        setCount(list);
        // The pager version starts from the pager's current item; the Banner version stays on the
        // first dot until a page is selected.
        setCurrent(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrent(position);
            }
        });
    }

    private void setCount(List<String> list) {
        setCount(list == null ? 0 : list.size());
    }

    protected void setCount(int count) {
        mCount = count;
        mCurrent = 0;
        // Zero pages or one page hides the view.
        setVisibility(mCount > 1 ? VISIBLE : GONE);
        // The width depends on the count, so a new count needs a new measure as well as a redraw.
        requestLayout();
        invalidate();
    }

    protected void setCurrent(int position) {
        // There is no range check here: a position outside 0..mCount-1 highlights no dot.
        mCurrent = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the sum of the dot diameters and the gaps between them; four dots at density 2
        // give 4*12 + 3*10 = 78 px, plus padding.
        int width = (int) (mCount * 2 * mRadius + Math.max(0, mCount - 1) * mGap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * mRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = mCount * 2 * mRadius + Math.max(0, mCount - 1) * mGap;
        // Centres the row in the view and starts at the first dot's centre, one radius in from the
        // row's left edge.
        float x = (getWidth() - total) / 2 + mRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mCurrent ? mSelectedColor : Color.LTGRAY);
            canvas.drawCircle(x, y, mRadius, mPaint);
            x += 2 * mRadius + mGap;
        }
    }
}
