/*
 * Connects the three text views of a WorkFinishAdapter row holder to the holder's fields, and
 * later clears them. The constructor finds each view by id in the source view and fails on one
 * that is missing or of the wrong type. unbind nulls the fields and throws if it is called again.
 */
package com.lanledex.driverport.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class WorkFinishAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private WorkFinishAdapter.ViewHolder target;

  @UiThread
  public WorkFinishAdapter$ViewHolder_ViewBinding(WorkFinishAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mDocumentsSubordinate = Utils.findRequiredViewAsType(source, R.id.documents_subordinate, "field 'mDocumentsSubordinate'", TextView.class);
    target.mDocumentsName = Utils.findRequiredViewAsType(source, R.id.documents_name, "field 'mDocumentsName'", TextView.class);
    target.mOverDate = Utils.findRequiredViewAsType(source, R.id.over_date, "field 'mOverDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkFinishAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDocumentsSubordinate = null;
    target.mDocumentsName = null;
    target.mOverDate = null;
  }
}
