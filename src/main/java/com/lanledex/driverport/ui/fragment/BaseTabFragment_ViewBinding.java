/*
 * ButterKnife binder for the fragment-package BaseTabFragment. The constructor finds sosopai_rv in
 * the inflated view and fails if it is missing or has another type; unbind clears the field.
 */
package com.lanledex.driverport.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanledex.driverport.R;

public class BaseTabFragment_ViewBinding implements Unbinder {
  private BaseTabFragment target;

  @UiThread
  public BaseTabFragment_ViewBinding(BaseTabFragment target, View source) {
    this.target = target;

    target.mSosopaiRv = Utils.findRequiredViewAsType(source, R.id.sosopai_rv, "field 'mSosopaiRv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTabFragment target = this.target;
    // A repeated unbind throws, because the target was already cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSosopaiRv = null;
  }
}
