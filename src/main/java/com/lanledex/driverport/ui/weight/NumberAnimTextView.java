/*
 * TextView that animates from zero to a decimal value over one second. It keeps the value's own
 * decimal places and appends an optional suffix. Text that does not parse as a number is shown at
 * once.
 */
package com.lanledex.driverport.ui.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字从 0 滚动到给定的值，保留原来的小数位，后面跟上后缀（如 "元"）
 */
public class NumberAnimTextView extends AppCompatTextView {

    private String mPostfixString = "";
    private ValueAnimator mAnimator;

    public NumberAnimTextView(Context context) {
        super(context);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPostfixString(String postfixString) {
        // A null suffix becomes empty, so the concatenations below never append "null".
        mPostfixString = postfixString == null ? "" : postfixString;
    }

    public void setNumberString(final String number) {
        if (mAnimator != null) {
            // 列表复用时先停掉上一个数字的动画
            mAnimator.cancel();
        }
        final BigDecimal end;
        try {
            // Trimming lets values with surrounding spaces parse. Any parse failure falls through
            // to the plain display below.
            end = new BigDecimal(number.trim());
        } catch (RuntimeException e) {
            // 不是数字就原样显示
            setText(number + mPostfixString);
            return;
        }
        // The scale comes from the target text: "12.50" animates with two decimals. A negative
        // scale, such as from "1E+3", is raised to 0.
        final int scale = Math.max(0, end.scale());
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(1000);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The last frame uses the exact target so that float rounding of the fraction
                // cannot leave a value just below it. In between, 12.50 at fraction 0.5 shows
                // 6.25.
                BigDecimal value = animation.getAnimatedFraction() >= 1f ? end
                        : end.multiply(new BigDecimal(animation.getAnimatedFraction()));
                setText(value.setScale(scale, RoundingMode.HALF_UP).toPlainString() + mPostfixString);
            }
        });
        mAnimator.start();
    }
}
