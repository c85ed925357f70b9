/*
 * Binds the six child views of TrainOnLineItemView to its fields by id and sets them back to null
 * on unbind. Any required id that is missing or of another type makes binding fail at once.
 */
package com.lanledex.driverport.trainonline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class TrainOnLineItemView_ViewBinding implements Unbinder {
  private TrainOnLineItemView target;

  @UiThread
  public TrainOnLineItemView_ViewBinding(TrainOnLineItemView target) {
    // Searches from the view itself, since its layout is inflated straight into it.
    this(target, target);
  }

  @UiThread
  public TrainOnLineItemView_ViewBinding(TrainOnLineItemView target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainOnLineItemView target = this.target;
    // Unbinding twice throws, because the target reference is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvDesc = null;
    target.mTvStatus = null;
    target.mTvStart = null;
    target.mTvEnd = null;
    target.mTvScore = null;
  }
}
