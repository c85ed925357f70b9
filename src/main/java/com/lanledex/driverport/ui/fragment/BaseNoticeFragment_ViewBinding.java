/*
 * ButterKnife binder for BaseNoticeFragment. The constructor finds notice_xrv in the inflated view
 * and fails if it is missing or has another type; unbind releases the reference.
 */
package com.lanledex.driverport.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanledex.driverport.R;

public class BaseNoticeFragment_ViewBinding implements Unbinder {
  private BaseNoticeFragment target;

  @UiThread
  public BaseNoticeFragment_ViewBinding(BaseNoticeFragment target, View source) {
    this.target = target;

    target.mNoticeXrv = Utils.findRequiredViewAsType(source, R.id.notice_xrv, "field 'mNoticeXrv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseNoticeFragment target = this.target;
    // Calling unbind a second time throws, because the target was already cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoticeXrv = null;
  }
}
