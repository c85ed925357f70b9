/*
 * Connects each view field of a FlowChartRvAdapter row holder to its widget in the row view and
 * disconnects them again. The constructor looks up eight text views by resource id and stores them
 * on the holder. unbind nulls those fields and the holder reference. unbind can succeed only once
 * per binding.
 */
package com.lanledex.driverport.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class FlowChartRvAdapter$ViewHolder_ViewBinding implements Unbinder {

  /**
   * Holder being filled. A null value here means unbind has already run.
   */
  private FlowChartRvAdapter.ViewHolder target;

  @UiThread
  public FlowChartRvAdapter$ViewHolder_ViewBinding(FlowChartRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails instead of storing null when the id is missing or the widget is not a
    // TextView. The quoted name identifies the field in that failure.
    target.mNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'mNum'", TextView.class);
    target.mTextNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'mTextNum'", TextView.class);
    target.mStartName = Utils.findRequiredViewAsType(source, R.id.start_name, "field 'mStartName'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
    target.mStartDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'mStartDate'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'mStartTime'", TextView.class);
    target.mEndDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'mEndDate'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'mEndTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowChartRvAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNum = null;
    target.mTextNum = null;
    target.mStartName = null;
    target.mStatus = null;
    target.mStartDate = null;
    target.mStartTime = null;
    target.mEndDate = null;
    target.mEndTime = null;
  }
}
