/*
 * Wires the three text views of one transport-log row to its holder's fields and clears them on
 * unbind.
 */
package com.lanledex.driverport.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class TransportDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TransportDetailAdapter.ViewHolder target;

  @UiThread
  public TransportDetailAdapter$ViewHolder_ViewBinding(TransportDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Field and id are paired crosswise here: mName takes documents_subordinate, matching
    // its annotation.
    target.mName = Utils.findRequiredViewAsType(source, R.id.documents_subordinate, "field 'mName'", TextView.class);
    // mStartTime comes from documents_name and mEndTime from over_date, as in the holder's
    // annotations, so field names and layout ids do not match one to one.
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.documents_name, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.over_date, "field 'mEndTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransportDetailAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mStartTime = null;
    target.mEndTime = null;
  }
}
