/*
 * Shows a month calendar in a dialog and hands the picked day, formatted as a date string in the
 * default locale, to a registered listener, then closes. Each constructor stores the context
 * before calling init, which needs it to inflate the layout and then attaches the date-selected
 * callback. A listener can be set at any time after construction.
 */
package com.lanledex.driverport.ui.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;

import com.lanledex.driverport.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class CalendarDialog extends Dialog {
    //日期格式化的对象
    private static final DateFormat FORMATTER = SimpleDateFormat.getDateInstance();

    /**
     * Kept only so init can get a LayoutInflater.
     */
    private Context mContext;
    /**
     * While this is null, tapping a date does nothing: no callback and no dismiss.
     */
    private OnCalendarSelectedListener mListener;

    public CalendarDialog(@NonNull Context context) {
        // The one-argument constructor always applies the CalendarDialogTheme style.
        super(context,R.style.CalendarDialogTheme);
        this.mContext=context;
        init();
    }

    public CalendarDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mContext=context;
        init();
    }

    protected CalendarDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext=context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.calendar_dialog, null);
        setContentView(view);
        // The dialog's findViewById searches the content, so this lookup must come after
        // setContentView.
        MaterialCalendarView mcv = (MaterialCalendarView) findViewById(R.id.calendarView);
        mcv.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                if (mListener != null) {
                    mListener.getCalendar(FORMATTER.format(date.getDate()));
                    // Dismissed only after the listener has received the string.
                    dismiss();
                }
            }
        });
    }

    public interface OnCalendarSelectedListener{
        void getCalendar(String calendar);
    }

    /**
     * Replaces any earlier listener; passing null makes later date taps do nothing again.
     */
    public void setOnCalendarSelectedListener(OnCalendarSelectedListener listener){
        this.mListener=listener;
    }
}
