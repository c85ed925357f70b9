/*
 * Connects a RiskCheckWaitFragment to its inflated views. It finds nine display text views and
 * three clickable views, the two result choices and submit, all of which are required. Each
 * clickable view gets a debouncing listener that forwards to the fragment's onViewClicked, which
 * tells them apart by id. unbind nulls all twelve fields and removes the three listeners.
 */
package com.lanledex.driverport.ui.activity.rish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class RiskCheckWaitFragment_ViewBinding implements Unbinder {
  private RiskCheckWaitFragment target;

  /**
   * The raw clickable views are held here so that unbind can detach their listeners after the
   * fragment's fields are nulled.
   */
  private View mNotView;

  private View mHasView;

  private View mSubmitView;

  /**
   * There is only this two-argument form, so the caller must pass the view tree that contains
   * every listed id.
   */
  @UiThread
  public RiskCheckWaitFragment_ViewBinding(final RiskCheckWaitFragment target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw an IllegalStateException naming the field
    // if an id is missing or has the wrong type.
    View view;
    target.mNo = Utils.findRequiredViewAsType(source, R.id.risk_check_desc_no, "field 'mNo'", TextView.class);
    target.mAddr = Utils.findRequiredViewAsType(source, R.id.risk_check_desc_addr, "field 'mAddr'", TextView.class);
    target.mFromTye = Utils.findRequiredViewAsType(source, R.id.risk_check_desc_from_type, "field 'mFromTye'", TextView.class);
    target.mFrom = Utils.findRequiredViewAsType(source, R.id.risk_check_desc_from, "field 'mFrom'", TextView.class);
    target.mBsbz = Utils.findRequiredViewAsType(source, R.id.risk_check_desc_bsbz, "field 'mBsbz'", TextView.class);
    target.mLevel = Utils.findRequiredViewAsType(source, R.id.risk_check_desc_level, "field 'mLevel'", TextView.class);
    target.mResult = Utils.findRequiredViewAsType(source, R.id.risk_check_desc_may_result, "field 'mResult'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.risk_check_desc_type, "field 'mType'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.risk_check_desc_status, "field 'mStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.risk_check_desc_not, "field 'mNotHas' and method 'onViewClicked'");
    target.mNotHas = Utils.castView(view, R.id.risk_check_desc_not, "field 'mNotHas'", TextView.class);
    mNotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.risk_check_desc_has, "field 'mHas' and method 'onViewClicked'");
    target.mHas = Utils.castView(view, R.id.risk_check_desc_has, "field 'mHas'", TextView.class);
    mHasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.risk_check_desc_submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.risk_check_desc_submit, "field 'mSubmit'", TextView.class);
    mSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RiskCheckWaitFragment target = this.target;
    // Calling unbind a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNo = null;
    target.mAddr = null;
    target.mFromTye = null;
    target.mFrom = null;
    target.mBsbz = null;
    target.mLevel = null;
    target.mResult = null;
    target.mType = null;
    target.mStatus = null;
    target.mNotHas = null;
    target.mHas = null;
    target.mSubmit = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    mNotView.setOnClickListener(null);
    mNotView = null;
    mHasView.setOnClickListener(null);
    mHasView = null;
    mSubmitView.setOnClickListener(null);
    mSubmitView = null;
  }
}
