package com.lanledex.driverport.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

/**
 * Binds the three TextViews of TransportDetailAdapter.ViewHolder by id. These ids must exist in
 * the row layout.
 */
public class TransportDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TransportDetailAdapter.ViewHolder target;

  @UiThread
  public TransportDetailAdapter$ViewHolder_ViewBinding(TransportDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Field and id are paired crosswise here: mItemCarNumber takes documents_subordinate, matching
    // its annotation.
    target.mItemCarNumber = Utils.findRequiredViewAsType(source, R.id.documents_subordinate, "field 'mItemCarNumber'", TextView.class);
    target.mItemCarColor = Utils.findRequiredViewAsType(source, R.id.documents_name, "field 'mItemCarColor'", TextView.class);
    target.mItemTransportType = Utils.findRequiredViewAsType(source, R.id.over_date, "field 'mItemTransportType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransportDetailAdapter.ViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, then each view field is cleared.
    this.target = null;

    target.mItemCarNumber = null;
    target.mItemCarColor = null;
    target.mItemTransportType = null;
  }
}
