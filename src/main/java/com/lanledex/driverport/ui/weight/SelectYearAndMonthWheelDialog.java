/*
 * Two-wheel dialog for picking a year and a month. The constructor builds a ten-year list ending
 * at the current year and twelve month strings, and binds them to the wheels. setDate moves both
 * wheels. Confirm passes the selected strings to the listener, and cancel only closes the dialog.
 */
package com.lanledex.driverport.ui.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.lanledex.driverport.R;
import com.lanledex.driverport.ui.adapter.CalendarTextAdapter;
import com.lanledex.driverport.utils.Tools;
import com.lanledex.driverport.view.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 选择年月的滚轮对话框：近十年和十二个月，确定后把所选年月交给监听
 */
public class SelectYearAndMonthWheelDialog extends Dialog implements View.OnClickListener {

    private WheelView mYearWheel;
    private WheelView mMonthWheel;
    private ArrayList<String> mYears = new ArrayList<>();
    private ArrayList<String> mMonths = new ArrayList<>();
    private OnDateSelectListener mListener;

    public SelectYearAndMonthWheelDialog(Context context) {
        super(context, R.style.CalendarDialogTheme);
        setContentView(R.layout.dialog_select_year_month);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // For current year Y the list runs from Y-9 to Y, oldest first.
        for (int y = year - 9; y <= year; y++) {
            mYears.add(String.valueOf(y));
        }
        for (int m = 1; m <= 12; m++) {
            mMonths.add(Tools.intFormat2(m));
        }
        mYearWheel = (WheelView) findViewById(R.id.dialog_wheel_year);
        mMonthWheel = (WheelView) findViewById(R.id.dialog_wheel_month);
        mYearWheel.setViewAdapter(new CalendarTextAdapter(context, mYears, 0, 18, 14));
        mMonthWheel.setViewAdapter(new CalendarTextAdapter(context, mMonths, 0, 18, 14));
        findViewById(R.id.dialog_wheel_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_wheel_sure).setOnClickListener(this);
    }

    /**
     * 滚轮停到给定的年月（月份 1-12）
     */
    public void setDate(int year, int month) {
        // The year must be one of the ten listed, because its position in mYears is the wheel
        // index. Month 1 to 12 maps to index 0 to 11.
        mYearWheel.setCurrentItem(mYears.indexOf(String.valueOf(year)));
        mMonthWheel.setCurrentItem(month - 1);
    }

    public void setDateSelectListener(OnDateSelectListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_wheel_sure && mListener != null) {
            // Reports the shown strings, not numbers, looked up by each wheel's position in the
            // lists built in the constructor.
            mListener.onClick(mYears.get(mYearWheel.getCurrentItem()), mMonths.get(mMonthWheel.getCurrentItem()));
        }
        dismiss();
    }

    /**
     * Receives the year and month as text taken from the two lists.
     */
    public interface OnDateSelectListener {
        void onClick(String year, String month);
    }
}
