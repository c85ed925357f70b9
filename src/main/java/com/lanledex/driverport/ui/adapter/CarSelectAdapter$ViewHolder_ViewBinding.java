/*
 * Fills a car row holder's check box and plate text from the row view by id, and releases both on
 * unbind. Unbind works only once: it clears the target before the fields, so a second call throws.
 */
package com.lanledex.driverport.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class CarSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarSelectAdapter.ViewHolder target;

  @UiThread
  public CarSelectAdapter$ViewHolder_ViewBinding(CarSelectAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if source lacks this id or the view there is not a CheckBox; the quoted field name
    // labels that error.
    target.mCb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'mCb'", CheckBox.class);
    target.mCarNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'mCarNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarSelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCb = null;
    target.mCarNum = null;
  }
}
