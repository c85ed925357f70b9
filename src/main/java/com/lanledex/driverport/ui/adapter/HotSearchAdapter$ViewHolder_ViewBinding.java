/*
 * Binds the single text view of a HotSearchAdapter row holder to its widget by id and clears it
 * again on unbind. unbind throws if it is called a second time, because the holder reference is
 * nulled on the first call.
 */
package com.lanledex.driverport.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class HotSearchAdapter$ViewHolder_ViewBinding implements Unbinder {

  private HotSearchAdapter.ViewHolder target;

  @UiThread
  public HotSearchAdapter$ViewHolder_ViewBinding(HotSearchAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mSearchQun = Utils.findRequiredViewAsType(source, R.id.search_qun, "field 'mSearchQun'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchQun = null;
  }
}
