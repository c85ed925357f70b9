/*
 * RecyclerView divider that reserves a gap next to each item in getItemOffsets and then paints
 * that gap in the divider colour in onDraw. With HORIZONTAL the line goes under each item. Any
 * other orientation value puts it on the right.
 */
package com.lanledex.driverport.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanledex.driverport.R;

/**
 * 列表分割线：HORIZONTAL 在每行下画横线，VERTICAL 在每项右侧画竖线
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final int mSize;
    private final Paint mPaint = new Paint();

    public MyItemDecoration(Context context, int orientation) {
        mOrientation = orientation;
        // Thickness is the display density truncated, and at least one pixel. Density 0.75 gives
        // 0, which is raised to 1. Density 2.75 truncates to 2.
        mSize = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
        mPaint.setColor(ContextCompat.getColor(context, R.color.divider));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            // The reserved gap is exactly mSize, so the rectangle drawn in onDraw fits in it
            // without covering the next item.
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Every attached child gets a line, including the last one. Positions come from the
        // child's layout bounds.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mSize, mPaint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mSize, child.getBottom(), mPaint);
            }
        }
    }
}
