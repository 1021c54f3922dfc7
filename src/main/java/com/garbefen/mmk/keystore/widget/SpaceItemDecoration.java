/*
 * Splits mSpace between neighbouring items by their column, so each gap between items totals
 * mSpace, with or without outer edges. The column and span count come from a GridLayoutManager's
 * span lookup or a staggered item's span index; other layout managers use the position modulo the
 * constructor's spanCount.
 */
package com.garbefen.mmk.keystore.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Even gaps of space px between the items of a list or grid; with includeEdge the outer edges get
 * the same gap. The column count comes from a grid layout manager, else from spanCount.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;
    private final boolean mIncludeEdge;
    private final int mSpanCount;

    public SpaceItemDecoration(int space, boolean includeEdge, int spanCount) {
        mSpace = space;
        mIncludeEdge = includeEdge;
        // At least 1, since it is used below as a divisor and a modulus.
        mSpanCount = Math.max(1, spanCount);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views being removed have no adapter position and get no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = mSpanCount;
        int column = position % spanCount;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) manager).getSpanCount();
            column = ((GridLayoutManager) manager).getSpanSizeLookup().getSpanIndex(position, spanCount);
        } else if (manager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
            column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            // A staggered item not yet given a span reports a negative index, so its column falls
            // back to the position modulo the span count.
            if (column < 0) {
                column = position % spanCount;
            }
        }
        if (mIncludeEdge) {
            // Each item gives up a share of the gap by its column. Example: space 30 over three
            // columns gives left/right 30/10, 20/20 and 10/30, so inner gaps are 10 + 20 = 30 and
            // both edges 30.
            outRect.left = mSpace - column * mSpace / spanCount;
            outRect.right = (column + 1) * mSpace / spanCount;
            // Only the first row gets space above it; every row gets space below.
            if (position < spanCount) {
                outRect.top = mSpace;
            }
            outRect.bottom = mSpace;
        } else {
            // Without edges the outer columns touch the sides: space 30 over three columns gives
            // left/right 0/20, 10/10 and 20/0.
            outRect.left = column * mSpace / spanCount;
            outRect.right = mSpace - (column + 1) * mSpace / spanCount;
            // Without edges, space goes above every row but the first.
            if (position >= spanCount) {
                outRect.top = mSpace;
            }
        }
    }
}
