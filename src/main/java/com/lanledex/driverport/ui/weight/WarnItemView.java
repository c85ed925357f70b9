/*
 * Vertical, centred tile built in code. It holds a 36dp icon and a centred 13sp label, both read
 * from the warn_icon and warn_text attributes of its XML tag.
 */
package com.lanledex.driverport.ui.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanledex.driverport.R;
import com.lanledex.driverport.utils.DipUtils;

/**
 * 行车页的功能格子：上面图标（app:warn_icon），下面文字（app:warn_text）
 */
public class WarnItemView extends LinearLayout {

    public WarnItemView(Context context) {
        // When created from code there are no attributes, so the icon and text are left empty.
        this(context, null);
    }

    public WarnItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // The attributes are read before the child views are built, and recycle comes only after
        // both values are taken, because recycle frees the array.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WarnItemView);
        ImageView icon = new ImageView(context);
        int size = DipUtils.dip2px(context, 36);
        icon.setImageDrawable(a.getDrawable(R.styleable.WarnItemView_warn_icon));
        addView(icon, new LayoutParams(size, size));
        TextView text = new TextView(context);
        text.setText(a.getString(R.styleable.WarnItemView_warn_text));
        text.setTextColor(ContextCompat.getColor(context, R.color.text_dark));
        text.setGravity(Gravity.CENTER);
        // The float overload of setTextSize uses scaled pixels, so 13 follows the user's font size
        // setting.
        text.setTextSize(13);
        text.setPadding(0, DipUtils.dip2px(context, 4), 0, 0);
        addView(text);
        a.recycle();
    }
}
