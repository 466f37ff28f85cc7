/*
 * Draws thin grey divider lines for a RecyclerView grid. getItemOffsets reserves a strip under or
 * to the right of each cell, and onDraw paints into that strip using each child's current edges.
 * Both methods use the same orientation and last-column test, so the reserved space and the line
 * agree.
 */
package com.zenvetia.liuliangjia.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid divider lines. orientation 1 (vertical) draws a line under every cell, 0 (horizontal) a
 * line right of every cell except the last column.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mOrientation;
    private final int mSize;

    public DividerGridItemDecoration(Context context, int orientation) {
        mOrientation = orientation;
        // Density is truncated and kept at no less than one pixel: 0.75 gives 1, 1.5 gives 1 and
        // 3.0 gives 3.
        mSize = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.parseColor("#e5e5e5"));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == GridLayoutManager.VERTICAL) {
                // In vertical mode this fills the strip below each cell, reaching mSize past the
                // cell's right edge.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + mSize,
                        child.getBottom() + mSize, mPaint);
            } else if (!isLastColumn(parent, child)) {
                // Fills the strip right of the cell, reaching mSize past its bottom edge.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mSize,
                        child.getBottom() + mSize, mPaint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == GridLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mSize);
        } else if (!isLastColumn(parent, view)) {
            outRect.set(0, 0, mSize, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    private boolean isLastColumn(RecyclerView parent, View view) {
        int spanCount = 1;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) lm).getSpanCount();
        }
        // This assumes each item takes one span: with 3 spans, positions 2, 5 and 8 give (p + 1) %
        // 3 == 0. Without a GridLayoutManager the span count stays 1, so every item counts as the
        // last column.
        return (parent.getChildAdapterPosition(view) + 1) % spanCount == 0;
    }
}
