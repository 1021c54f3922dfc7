/*
 * Gets title positions through onPositionDataProvide and scroll progress through onPageScrolled.
 * onPageScrolled moves mCircleCenterX between two title centres and invalidates the view. onDraw
 * then paints a circle of mRadius there, with its bottom mYOffset above the view's bottom.
 */
package com.garbefen.mmk.keystore.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * Tab indicator drawn as a dot under the centre of the selected title, sliding between titles as
 * the pager scrolls.
 */
public class DotPagerIndicator extends View implements IPagerIndicator {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null until the navigator supplies positions. Until then, scrolls are ignored and the dot
     * stays at x 0.
     */
    private List<PositionData> mPositionDataList;
    private int mRadius;
    private int mYOffset;
    private int mDotColor = Color.BLACK;
    private float mCircleCenterX;

    public DotPagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // 3dp each, truncated: at density 2.75, 8.25 becomes 8px.
        mRadius = (int) (3 * density);
        mYOffset = (int) (3 * density);
    }

    /**
     * Each setter invalidates, so the change shows on the next frame without waiting for a scroll.
     */
    public void setmRadius(int radius) {
        mRadius = radius;
        invalidate();
    }

    public void setmYOffset(int yOffset) {
        mYOffset = yOffset;
        invalidate();
    }

    public void setmDotColor(int dotColor) {
        mDotColor = dotColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(mDotColor);
        // Circle centre y = height - offset - radius: height 60, offset 9, radius 9 put the centre
        // at 42, with the bottom at 51.
        canvas.drawCircle(mCircleCenterX, getHeight() - mYOffset - mRadius, mRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        // Both indices are clamped to the list, so on the last page next is the same title and the
        // dot stays put.
        PositionData current = mPositionDataList.get(Math.max(0, Math.min(position, last)));
        PositionData next = mPositionDataList.get(Math.max(0, Math.min(position + 1, last)));
        // Linear interpolation: centres 100 and 300 with positionOffset 0.25 give 150.
        mCircleCenterX = current.horizontalCenter() + (next.horizontalCenter() - current.horizontalCenter()) * positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // Stored without a redraw; the dot moves on the next onPageScrolled.
        mPositionDataList = dataList;
    }
}
