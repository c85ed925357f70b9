/*
 * Stand-in for the Android-PickerView library's time picker, which no registry here serves: a
 * dialog with a date and a time wheel that hands the picked moment to its listener.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final AlertDialog mDialog;

    public TimePickerView(Context context, final OnTimeSelectListener listener) {
        // Platform date and time pickers in an AlertDialog stand in here for the library's
        // scrolling wheel views, with the time shown in 24-hour form.
        final DatePicker date = new DatePicker(context);
        final TimePicker time = new TimePicker(context);
        time.setIs24HourView(true);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(date);
        content.addView(time);
        mDialog = new AlertDialog.Builder(context)
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar picked = Calendar.getInstance();
                        picked.set(date.getYear(), date.getMonth(), date.getDayOfMonth(),
                                time.getCurrentHour(), time.getCurrentMinute(), 0);
                        listener.onTimeSelect(picked.getTime(), null);
                    }
                })
                .create();
    }

    public void show() {
        mDialog.show();
    }
}
