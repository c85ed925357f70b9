/*
 * Wires the five views of a WorkTopAdapter row holder to that holder's fields, and clears them
 * again. The ids match those used by WorkAdapter's row, since both adapters inflate the same
 * layout. The constructor looks each view up in the source view and fails if one is missing or of
 * the wrong type. unbind nulls the fields and throws when repeated.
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

public class WorkTopAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind clears the fields; null afterwards, which makes a second unbind throw.
   */
  private WorkTopAdapter.ViewHolder target;

  @UiThread
  public WorkTopAdapter$ViewHolder_ViewBinding(WorkTopAdapter.ViewHolder target, View source) {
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
    WorkTopAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWorkPresenterStep = null;
    target.mWorkPresenterNum = null;
    target.mWorkTaskPerson = null;
    target.mTextInstruction = null;
    target.mImageContainer = null;
  }
}
