/*
 * Connects the mName, mUnNum, mDangerType and mShoucang fields of a SafeCardAdapter row holder to
 * views found by id in the row's source view. unbind clears the holder reference and then nulls
 * every field, so a second unbind finds the reference null and throws IllegalStateException.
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

public class SafeCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SafeCardAdapter.ViewHolder target;

  @UiThread
  public SafeCardAdapter$ViewHolder_ViewBinding(SafeCardAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mUnNum = Utils.findRequiredViewAsType(source, R.id.un_num, "field 'mUnNum'", TextView.class);
    target.mDangerType = Utils.findRequiredViewAsType(source, R.id.danger_type, "field 'mDangerType'", TextView.class);
    target.mShoucang = Utils.findRequiredViewAsType(source, R.id.shoucang, "field 'mShoucang'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeCardAdapter.ViewHolder target = this.target;
    // Copying the target into a local first lets the fields be cleared after this.target is
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mUnNum = null;
    target.mDangerType = null;
    target.mShoucang = null;
  }
}
