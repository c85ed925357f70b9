/*
 * A ScrollView that acts as a selection wheel. setViewAdapter fills a single vertical column with
 * the adapter's rows, and a tap on a row makes it the current row. Each change of the current row
 * rebinds every row through the adapter, so that the current row is drawn large, and scrolls that
 * row to the middle. The single change listener hears only real changes made through
 * setCurrentItem.
 */
package com.lanledex.driverport.view.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.lanledex.driverport.view.wheel.adapter.AbstractWheelTextAdapter;

/**
 * 最简单的滚轮：竖向滚动的一列行，点一行即选中它，选中行居中并放大
 */
public class WheelView extends ScrollView {

    private LinearLayout mItems;
    private AbstractWheelTextAdapter mAdapter;
    private int mCurrentItem;
    private OnWheelChangedListener mListener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItems = new LinearLayout(context);
        mItems.setOrientation(LinearLayout.VERTICAL);
        // A ScrollView holds only one child, so the rows live in this inner column.
        addView(mItems, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        mAdapter = adapter;
        // Rows are rebuilt from scratch for each new adapter.
        mItems.removeAllViews();
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            // Each click listener keeps its own row index.
            final int index = i;
            View row = adapter.getItem(i, null, mItems);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(index);
                }
            });
            mItems.addView(row);
        }
        // The current index is clamped into the new range: 7 with five rows becomes 4, and an
        // empty adapter gives 0.
        mCurrentItem = Math.max(0, Math.min(mCurrentItem, adapter.getItemsCount() - 1));
        showCurrent();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        // Out-of-range indexes are ignored, and so are calls made before an adapter is set.
        if (mAdapter == null || index < 0 || index >= mAdapter.getItemsCount()) {
            return;
        }
        int old = mCurrentItem;
        mCurrentItem = index;
        showCurrent();
        // The listener is told only when the index really changed, and only after the wheel has
        // shown the change.
        if (old != index && mListener != null) {
            mListener.onChanged(this, old, index);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        // There is only one listener, so a new one replaces the old.
        mListener = listener;
    }

    /**
     * 按当前行重绘各行，并把当前行滚到中间
     */
    private void showCurrent() {
        // The adapter must learn the new current row before the rows are rebound; otherwise the
        // large font would stay on the old row.
        mAdapter.setCurrentItem(mCurrentItem);
        for (int i = 0; i < mItems.getChildCount(); i++) {
            mAdapter.getItem(i, mItems.getChildAt(i), mItems);
        }
        // The scroll is posted so that row positions and the wheel's height come from a finished
        // layout.
        post(new Runnable() {
            @Override
            public void run() {
                View row = mItems.getChildAt(mCurrentItem);
                if (row != null) {
                    // For example, a row at top 400 and 100 high, in a wheel 500 high, scrolls to
                    // 400 - 200 = 200; rows near the top clamp at 0.
                    smoothScrollTo(0, Math.max(0, row.getTop() - (getHeight() - row.getHeight()) / 2));
                }
            }
        });
    }

    public interface OnWheelChangedListener {
        void onChanged(WheelView wheel, int oldValue, int newValue);
    }
}
