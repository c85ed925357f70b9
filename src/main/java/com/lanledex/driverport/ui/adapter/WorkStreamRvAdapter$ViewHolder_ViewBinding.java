/*
 * Attaches the five text views of a WorkStreamRvAdapter row holder to the holder's fields, and
 * clears them on request. The constructor resolves each id inside the source view and fails on a
 * view that is missing or of the wrong type. unbind nulls all five fields and rejects a second
 * call with an IllegalStateException.
 */
package com.lanledex.driverport.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class WorkStreamRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is cleared on unbind, after which this binding cannot be unbound
   * again.
   */
  private WorkStreamRvAdapter.ViewHolder target;

  @UiThread
  public WorkStreamRvAdapter$ViewHolder_ViewBinding(WorkStreamRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mWorkName = Utils.findRequiredViewAsType(source, R.id.work_name, "field 'mWorkName'", TextView.class);
    target.mWorkScore = Utils.findRequiredViewAsType(source, R.id.work_score, "field 'mWorkScore'", TextView.class);
    target.mStartDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'mStartDate'", TextView.class);
    target.mOverDate = Utils.findRequiredViewAsType(source, R.id.over_date, "field 'mOverDate'", TextView.class);
    target.mWorkPeople = Utils.findRequiredViewAsType(source, R.id.work_people, "field 'mWorkPeople'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkStreamRvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWorkName = null;
    target.mWorkScore = null;
    target.mStartDate = null;
    target.mOverDate = null;
    target.mWorkPeople = null;
  }
}
