/*
 * A dialog of five wheels for year, month, day, hour and minute that returns the choice as strings
 * through OnDateSelectListener. The constructor fills the year, month, hour and minute lists.
 * After that, any change of year or month rebuilds the day list to fit that month. setDate moves
 * the wheels to a given time, and the sure button reports the current positions before the dialog
 * closes.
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
 * 选择年月日时分的滚轮对话框；日的行数随所选年月变化
 */
public class DateToMinSelectDialog extends Dialog implements View.OnClickListener {

    private WheelView mYearWheel;
    private WheelView mMonthWheel;
    private WheelView mDayWheel;
    private WheelView mHourWheel;
    private WheelView mMinWheel;
    private ArrayList<String> mYears = new ArrayList<>();
    private ArrayList<String> mDays = new ArrayList<>();
    private OnDateSelectListener mListener;

    public DateToMinSelectDialog(Context context) {
        super(context, R.style.CalendarDialogTheme);
        setContentView(R.layout.dialog_date_to_min);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Covers eleven years, from five before to five after the current year; setDate can only
        // reach years in this range.
        for (int y = year - 5; y <= year + 5; y++) {
            mYears.add(String.valueOf(y));
        }
        mYearWheel = wheel(R.id.dialog_wheel_year, mYears);
        mMonthWheel = wheel(R.id.dialog_wheel_month, numbers(1, 12));
        // mDays starts empty and is filled by updateDays once the year and month wheels exist.
        mDayWheel = wheel(R.id.dialog_wheel_day, mDays);
        mHourWheel = wheel(R.id.dialog_wheel_hour, numbers(0, 23));
        mMinWheel = wheel(R.id.dialog_wheel_min, numbers(0, 59));
        WheelView.OnWheelChangedListener monthChanged = new WheelView.OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays();
            }
        };
        // One listener serves both wheels, because the day count depends on the month and, through
        // February, on the year.
        mYearWheel.addChangingListener(monthChanged);
        mMonthWheel.addChangingListener(monthChanged);
        // Runs once here so that the day wheel has rows before the dialog is shown.
        updateDays();
        findViewById(R.id.dialog_wheel_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_wheel_sure).setOnClickListener(this);
    }

    private WheelView wheel(int id, ArrayList<String> list) {
        WheelView wheel = (WheelView) findViewById(id);
        wheel.setViewAdapter(new CalendarTextAdapter(getContext(), list, 0, 18, 14));
        return wheel;
    }

    private static ArrayList<String> numbers(int from, int to) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(Tools.intFormat2(i));
        }
        return list;
    }

    /**
     * 日的行换成所选年月的天数，已选的日超出时落到月末
     */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // The month wheel's index, 0 to 11, is used directly as the Calendar month, which also
        // counts from 0. Index 1 in a leap year gives February with an actual maximum of 29, so
        // the day wheel gets 29 rows; in other years it gets 28.
        calendar.set(Integer.valueOf(mYears.get(mYearWheel.getCurrentItem())), mMonthWheel.getCurrentItem(), 1);
        mDays.clear();
        mDays.addAll(numbers(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // The day wheel gets a new adapter over the refilled list, and its current position is
        // passed along.
        mDayWheel.setViewAdapter(new CalendarTextAdapter(getContext(), mDays, mDayWheel.getCurrentItem(), 18, 14));
    }

    /**
     * 滚轮停到给定的时间（月份 1-12）
     */
    public void setDate(int year, int month, int day, int hour, int min) {
        mYearWheel.setCurrentItem(mYears.indexOf(String.valueOf(year)));
        // Months arrive as 1 to 12 while wheel positions run from 0 to 11, and days shift by one
        // in the same way; hours and minutes map directly.
        mMonthWheel.setCurrentItem(month - 1);
        mDayWheel.setCurrentItem(day - 1);
        mHourWheel.setCurrentItem(hour);
        mMinWheel.setCurrentItem(min);
    }

    public void setDateSelectListener(OnDateSelectListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Cancel and sure both dismiss the dialog; only sure with a listener set reports the
        // values.
        if (v.getId() == R.id.dialog_wheel_sure && mListener != null) {
            // Month, hour and minute are rebuilt from wheel positions with Tools.intFormat2, while
            // year and day are taken straight from their lists.
            mListener.onClick(mYears.get(mYearWheel.getCurrentItem()),
                    Tools.intFormat2(mMonthWheel.getCurrentItem() + 1),
                    mDays.get(mDayWheel.getCurrentItem()),
                    Tools.intFormat2(mHourWheel.getCurrentItem()),
                    Tools.intFormat2(mMinWheel.getCurrentItem()));
        }
        dismiss();
    }

    public interface OnDateSelectListener {
        void onClick(String year, String month, String day, String hour, String min);
    }
}
