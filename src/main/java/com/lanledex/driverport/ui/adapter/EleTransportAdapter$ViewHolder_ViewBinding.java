/*
 * Connects each view field of an EleTransportAdapter row holder to its widget in the row view and
 * disconnects them again. The constructor looks up eight widgets by resource id, each with its
 * expected class, and stores them on the holder. unbind clears those fields and drops the holder
 * reference. unbind can succeed only once per binding.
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

public class EleTransportAdapter$ViewHolder_ViewBinding implements Unbinder {

  /**
   * Holder being filled. unbind sets this to null, which marks the binding as cleared.
   */
  private EleTransportAdapter.ViewHolder target;

  @UiThread
  public EleTransportAdapter$ViewHolder_ViewBinding(EleTransportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in source with the given class and fails rather than
    // storing null. The quoted field name is used in the failure message.
    target.mTaskNum = Utils.findRequiredViewAsType(source, R.id.task_num, "field 'mTaskNum'", TextView.class);
    target.mStartStation = Utils.findRequiredViewAsType(source, R.id.start_station, "field 'mStartStation'", TextView.class);
    target.mEndStation = Utils.findRequiredViewAsType(source, R.id.end_station, "field 'mEndStation'", TextView.class);
    target.mTextDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'mTextDate'", TextView.class);
    target.mTextBody = Utils.findRequiredViewAsType(source, R.id.text_body, "field 'mTextBody'", TextView.class);
    target.mTextWeight = Utils.findRequiredViewAsType(source, R.id.text_weight, "field 'mTextWeight'", TextView.class);
    target.mTaskStatus = Utils.findRequiredViewAsType(source, R.id.task_status, "field 'mTaskStatus'", ImageView.class);
    target.mRoute = Utils.findRequiredViewAsType(source, R.id.route, "field 'mRoute'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EleTransportAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so unbind must run at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTaskNum = null;
    target.mStartStation = null;
    target.mEndStation = null;
    target.mTextDate = null;
    target.mTextBody = null;
    target.mTextWeight = null;
    target.mTaskStatus = null;
    target.mRoute = null;
  }
}
