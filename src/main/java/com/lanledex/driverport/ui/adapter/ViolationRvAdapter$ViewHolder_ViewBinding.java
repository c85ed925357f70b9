/*
 * Wires the three text views of one violation row to its holder's fields and clears them on
 * unbind.
 */
package com.lanledex.driverport.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class ViolationRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ViolationRvAdapter.ViewHolder target;

  @UiThread
  public ViolationRvAdapter$ViewHolder_ViewBinding(ViolationRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required view is found by id and cast to TextView; a missing one throws, naming the
    // field in the message.
    target.mViolationCarNum = Utils.findRequiredViewAsType(source, R.id.violation_car_num, "field 'mViolationCarNum'", TextView.class);
    target.mViolationDriving = Utils.findRequiredViewAsType(source, R.id.violation_driving, "field 'mViolationDriving'", TextView.class);
    target.mViolationDate = Utils.findRequiredViewAsType(source, R.id.violation_date, "field 'mViolationDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViolationRvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail the null check.
    this.target = null;

    // Fields are nulled so the holder no longer references the row views.
    target.mViolationCarNum = null;
    target.mViolationDriving = null;
    target.mViolationDate = null;
  }
}
