/*
 * Custom view that draws a two-slice pie in the left half and a two-row legend with counts in the
 * right half. setPieData stores the counts and the label pair, updates the accessibility
 * description and requests a redraw. onDraw recomputes all geometry from the current size and
 * density on each pass. The single Paint is shared by pie and legend, so its colour is set before
 * every draw call.
 */
package com.lanledex.driverport.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.lanledex.driverport.R;

/**
 * 统计饼图：左边按两个数量画饼（待办红色、已完成绿色，都为0时画灰色整圆），右边写两行图例和数量
 */
public class MyPieChat extends View {

    /**
     * setPieData 的第一个参数选图例：1 通用（各列表页），2 风险管控，3 隐患排查，4 隐患治理
     */
    private static final String[][] LABELS = {
            {"待处理", "已处理"},
            {"待管控", "已管控"},
            {"待排查", "已排查"},
            {"待治理", "已治理"}};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private String[] mLabels = LABELS[0];
    private int mWait;
    private int mOver;

    public MyPieChat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPieData(int type, int wait, int over) {
        // type is clamped into the table. 3 picks index 2, while 0 or less falls back to the first
        // pair and 5 or more to the last.
        mLabels = LABELS[Math.max(0, Math.min(LABELS.length - 1, type - 1))];
        mWait = wait;
        mOver = over;
        setContentDescription(mLabels[0] + " " + wait + "，" + mLabels[1] + " " + over);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float pad = 8 * density;
        // The diameter fits both half the width and the full height, less padding on two sides.
        // Width 400, height 160 and density 1 give pad 8 and size 144.
        float size = Math.min(getWidth() / 2f, getHeight()) - 2 * pad;
        // Nothing is drawn until layout gives a usable size.
        if (size <= 0) {
            return;
        }
        mOval.set(pad, (getHeight() - size) / 2, pad + size, (getHeight() + size) / 2);
        int red = ContextCompat.getColor(getContext(), R.color.red);
        int green = ContextCompat.getColor(getContext(), R.color.primaryGreen);
        int total = mWait + mOver;
        mPaint.setStyle(Paint.Style.FILL);
        if (total == 0) {
            mPaint.setColor(ContextCompat.getColor(getContext(), R.color.divider));
            canvas.drawOval(mOval, mPaint);
        } else {
            // Slices start at the top (-90 degrees) and run clockwise. wait 1 and over 3 give
            // total 4, so a 90-degree red slice and a 270-degree green one.
            float waitAngle = 360f * mWait / total;
            mPaint.setColor(red);
            canvas.drawArc(mOval, -90, waitAngle, true, mPaint);
            mPaint.setColor(green);
            canvas.drawArc(mOval, -90 + waitAngle, 360 - waitAngle, true, mPaint);
        }

        // 图例
        float textSize = 13 * density;
        float left = getWidth() / 2f + pad;
        float lineHeight = textSize * 2;
        // Two rows of lineHeight each, starting one row above the centre, so the legend block is
        // centred vertically.
        float top = getHeight() / 2f - lineHeight;
        int[] colors = {red, green};
        int[] counts = {mWait, mOver};
        mPaint.setTextSize(textSize);
        for (int i = 0; i < 2; i++) {
            // Each square swatch is centred in its row. The text baseline at 0.85 of the text size
            // lines the label up with the swatch.
            float y = top + lineHeight * i + (lineHeight - textSize) / 2;
            mPaint.setColor(colors[i]);
            canvas.drawRect(left, y, left + textSize, y + textSize, mPaint);
            mPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_dark));
            canvas.drawText(mLabels[i] + " " + counts[i], left + textSize * 1.5f, y + textSize * 0.85f, mPaint);
        }
    }
}
