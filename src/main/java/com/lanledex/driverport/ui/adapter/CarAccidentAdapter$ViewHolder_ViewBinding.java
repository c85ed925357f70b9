/*
 * Finds the image and three text views of one CarAccidentAdapter row and stores them in the
 * holder. unbind clears them and may be called only once.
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

public class CarAccidentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarAccidentAdapter.ViewHolder target;

  @UiThread
  public CarAccidentAdapter$ViewHolder_ViewBinding(CarAccidentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the row or its
    // view has another type.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mCarNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'mCarNum'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarAccidentAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mCarNum = null;
    target.mAddress = null;
    target.mTime = null;
  }
}
