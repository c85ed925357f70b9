/*
 * Ties a transport row holder's seven text views and its status image to views found by id in the
 * row, and releases all eight on unbind. The constructor does every lookup up front, so a layout
 * missing any of these ids fails when the holder is built, not when a row is bound. Unbind clears
 * its target before the fields, so it can run only once; a second call throws.
 */
package com.lanledex.driverport.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class DrivingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DrivingAdapter.ViewHolder target;

  @UiThread
  public DrivingAdapter$ViewHolder_ViewBinding(DrivingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTaskNum = Utils.findRequiredViewAsType(source, R.id.task_num, "field 'mTaskNum'", TextView.class);
    target.mStartStation = Utils.findRequiredViewAsType(source, R.id.start_station, "field 'mStartStation'", TextView.class);
    target.mEndStation = Utils.findRequiredViewAsType(source, R.id.end_station, "field 'mEndStation'", TextView.class);
    target.mTextDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'mTextDate'", TextView.class);
    target.mTextBody = Utils.findRequiredViewAsType(source, R.id.text_body, "field 'mTextBody'", TextView.class);
    target.mTextWeight = Utils.findRequiredViewAsType(source, R.id.text_weight, "field 'mTextWeight'", TextView.class);
    target.mRoute = Utils.findRequiredViewAsType(source, R.id.route, "field 'mRoute'", TextView.class);
    // The status view is looked up as an ImageView, unlike the seven text views above, so the
    // layout must give task_status an image view.
    target.mTaskStatus = Utils.findRequiredViewAsType(source, R.id.task_status, "field 'mTaskStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrivingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTaskNum = null;
    target.mStartStation = null;
    target.mEndStation = null;
    target.mTextDate = null;
    target.mTextBody = null;
    target.mTextWeight = null;
    target.mRoute = null;
    target.mTaskStatus = null;
  }
}
