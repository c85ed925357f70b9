/*
 * Wheel picker dialog for control-measure types. setItems fills the wheel and resets it to the
 * first row, and setItemSelectListener registers the callback. The confirm button reports the
 * chosen row's zero-based index and then closes the dialog. Cancel closes it without reporting.
 */
package com.lanledex.driverport.ui.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.lanledex.driverport.R;
import com.lanledex.driverport.ui.adapter.CalendarTextAdapter;
import com.lanledex.driverport.ui.listener.AbsDataChangeListener;
import com.lanledex.driverport.view.wheel.WheelView;

import java.util.ArrayList;

/**
 * 管控措施类型的滚轮对话框：确定后把所选行的下标（从0开始）交给监听
 */
public class GkcsWheelDialog extends Dialog implements View.OnClickListener {

    private WheelView mWheel;
    private AbsDataChangeListener mListener;

    public GkcsWheelDialog(Context context) {
        super(context, R.style.CalendarDialogTheme);
        setContentView(R.layout.dialog_gkcs_wheel);
        mWheel = (WheelView) findViewById(R.id.dialog_wheel_gkcs);
        findViewById(R.id.dialog_wheel_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_wheel_sure).setOnClickListener(this);
    }

    /**
     * 滚轮显示的措施列表
     */
    public void setItems(ArrayList<String> list) {
        // Resets the position to 0 so a reused dialog does not keep a row index from an earlier
        // list.
        mWheel.setViewAdapter(new CalendarTextAdapter(getContext(), list, 0, 18, 14));
        mWheel.setCurrentItem(0);
    }

    public void setItemSelectListener(AbsDataChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this handler. Only confirm with a registered listener reports, and
        // either button dismisses.
        if (v.getId() == R.id.dialog_wheel_sure && mListener != null) {
            mListener.onDataChange(mWheel.getCurrentItem());
        }
        dismiss();
    }
}
