/*
 * Wires the five views of a WorkAdapter row holder to that holder's fields, and clears them again.
 * The constructor looks up each view by id inside the given source view and stores it on the
 * target. Because it uses findRequiredViewAsType, a view that is missing or of the wrong type
 * fails binding at once. unbind nulls the same fields and may run only once per binding; a second
 * call throws.
 */
package com.lanledex.driverport.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class WorkAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the fields can be cleared; null afterwards marks this binding as already
   * used.
   */
  private WorkAdapter.ViewHolder target;

  @UiThread
  public WorkAdapter$ViewHolder_ViewBinding(WorkAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mWorkPresenterStep = Utils.findRequiredViewAsType(source, R.id.work_presenter_step, "field 'mWorkPresenterStep'", TextView.class);
    target.mWorkPresenterNum = Utils.findRequiredViewAsType(source, R.id.work_presenter_num, "field 'mWorkPresenterNum'", TextView.class);
    target.mWorkTaskPerson = Utils.findRequiredViewAsType(source, R.id.work_task_person, "field 'mWorkTaskPerson'", TextView.class);
    target.mTextInstruction = Utils.findRequiredViewAsType(source, R.id.text_instruction, "field 'mTextInstruction'", TextView.class);
    target.mImageContainer = Utils.findRequiredViewAsType(source, R.id.image_container, "field 'mImageContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWorkPresenterStep = null;
    target.mWorkPresenterNum = null;
    target.mWorkTaskPerson = null;
    target.mTextInstruction = null;
    target.mImageContainer = null;
  }
}
