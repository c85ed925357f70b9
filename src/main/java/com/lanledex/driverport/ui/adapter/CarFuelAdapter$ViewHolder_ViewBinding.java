/*
 * Finds one CarFuelAdapter row's text views and its animated money view and stores them in the
 * holder. unbind nulls them all and throws if called again.
 */
package com.lanledex.driverport.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;
import com.lanledex.driverport.ui.weight.NumberAnimTextView;

public class CarFuelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarFuelAdapter.ViewHolder target;

  @UiThread
  public CarFuelAdapter$ViewHolder_ViewBinding(CarFuelAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has a
    // different type.
    target.mCarNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'mCarNum'", TextView.class);
    target.mThroughNum = Utils.findRequiredViewAsType(source, R.id.through_num, "field 'mThroughNum'", TextView.class);
    target.mFuelNum = Utils.findRequiredViewAsType(source, R.id.fuel_num, "field 'mFuelNum'", TextView.class);
    target.mFuelTime = Utils.findRequiredViewAsType(source, R.id.fuel_time, "field 'mFuelTime'", TextView.class);
    // The money view must be a NumberAnimTextView in the layout, or the typed lookup fails.
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", NumberAnimTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarFuelAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a second unbind throw at the check above.
    this.target = null;

    target.mCarNum = null;
    target.mThroughNum = null;
    target.mFuelNum = null;
    target.mFuelTime = null;
    target.mMoney = null;
  }
}
