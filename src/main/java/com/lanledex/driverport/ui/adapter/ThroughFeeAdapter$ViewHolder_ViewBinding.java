/*
 * Wires the six text views of one fee row to its holder's fields by view id, and clears them
 * again. Construction resolves each id in the row view and casts it to TextView; unbind breaks the
 * link once.
 */
package com.lanledex.driverport.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class ThroughFeeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ThroughFeeAdapter.ViewHolder target;

  @UiThread
  public ThroughFeeAdapter$ViewHolder_ViewBinding(ThroughFeeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the row layout.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    target.mPiaoNum = Utils.findRequiredViewAsType(source, R.id.piao_num, "field 'mPiaoNum'", TextView.class);
    target.mStartStation = Utils.findRequiredViewAsType(source, R.id.start_station, "field 'mStartStation'", TextView.class);
    target.mEndStation = Utils.findRequiredViewAsType(source, R.id.end_station, "field 'mEndStation'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThroughFeeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before the fields makes any further unbind fail the check above.
    this.target = null;

    // Nulling every field means the holder no longer references the row views.
    target.mTitle = null;
    target.mMoney = null;
    target.mPiaoNum = null;
    target.mStartStation = null;
    target.mEndStation = null;
    target.mTime = null;
  }
}
