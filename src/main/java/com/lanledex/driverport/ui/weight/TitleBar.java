/*
 * Toolbar subclass with no behaviour of its own. Its three constructors pass straight through, so
 * it can be created in code or inflated from layouts with or without a default style.
 */
package com.lanledex.driverport.ui.weight;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

/**
 * 折叠标题栏里的 Toolbar
 */
public class TitleBar extends Toolbar {

    public TitleBar(Context context) {
        super(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
