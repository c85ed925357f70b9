/*
 * Opens a date-and-time picker that formats the chosen value and writes it straight into a given
 * TextView, with no other callback to the caller.
 */
package com.lanledex.driverport.manager;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间选择：选中的日期时间以 yyyy-MM-dd HH:mm 写进传入的 TextView
 */
public class DateManage {

    private static DateManage sInstance;

    /**
     * Creates one shared instance lazily on the first call; the object itself holds no state.
     */
    public static DateManage getInstance() {
        if (sInstance == null) {
            sInstance = new DateManage();
        }
        return sInstance;
    }

    /**
     * Returns a new picker on each call without showing it, so the caller must call show(), as
     * NewAccidentActivity does for the accident time.
     */
    public TimePickerView initPicker(Activity activity, final TextView textView) {
        return new TimePickerView(activity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date));
            }
        });
    }
}
