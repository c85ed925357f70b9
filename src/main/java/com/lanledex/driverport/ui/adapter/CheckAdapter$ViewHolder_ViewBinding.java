/*
 * Looks up a check row holder's check box and title text in the row view by id, and nulls them
 * again on unbind. Unbind clears its target before the fields, so only the first call succeeds and
 * later calls throw.
 */
package com.lanledex.driverport.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class CheckAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckAdapter.ViewHolder target;

  @UiThread
  public CheckAdapter$ViewHolder_ViewBinding(CheckAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view there is not a CheckBox.
    target.mSafeCheck = Utils.findRequiredViewAsType(source, R.id.safe_check, "field 'mSafeCheck'", CheckBox.class);
    target.mCheckName = Utils.findRequiredViewAsType(source, R.id.check_name, "field 'mCheckName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSafeCheck = null;
    target.mCheckName = null;
  }
}
