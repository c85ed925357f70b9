/*
 * Horizontal, vertically centred row that inflates its children from a layout. Callers can set
 * only the left text.
 */
package com.lanledex.driverport.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanledex.driverport.R;

/**
 * 检查项一行：左边是检查项名称，右边是检查结果（正常）
 */
public class TransportTextView extends LinearLayout {

    private TextView mLeftText;

    public TransportTextView(Context context) {
        this(context, null);
    }

    public TransportTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The inflated views are attached to this layout directly, so the lookup below must come
        // after this call to find the left text view.
        LayoutInflater.from(context).inflate(R.layout.view_transport_text, this, true);
        mLeftText = (TextView) findViewById(R.id.transport_left_text);
    }

    public void setLeftText(String text) {
        mLeftText.setText(text);
    }
}
