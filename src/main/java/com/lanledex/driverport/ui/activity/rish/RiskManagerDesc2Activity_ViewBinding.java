/*
 * Connects RiskManagerDesc2Activity to its layout: each bound field is looked up by id in the
 * given root and assigned. The back, carried-out, not-carried-out and submit views all forward
 * clicks to the activity's single onViewClicked, which tells them apart by view id. Each of these
 * four views is also kept here so unbind can remove its listener after clearing the activity's
 * fields. Lookups throw as soon as an id is missing or names a view of the wrong type, so layout
 * ids and field types must stay in step.
 */
package com.lanledex.driverport.ui.activity.rish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class RiskManagerDesc2Activity_ViewBinding implements Unbinder {
  private RiskManagerDesc2Activity target;

  /**
   * The four clickable views are held only so unbind can detach their listeners.
   */
  private View viewIvBack;

  private View viewHasWork;

  private View viewNotWork;

  private View viewSubmit;

  @UiThread
  public RiskManagerDesc2Activity_ViewBinding(RiskManagerDesc2Activity target) {
    // Searches the whole window decor view, so the activity must have set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiskManagerDesc2Activity_ViewBinding(final RiskManagerDesc2Activity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, which keeps a quick double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNo = Utils.findRequiredViewAsType(source, R.id.risk_manager_desc2_no, "field 'mNo'", TextView.class);
    target.mAddr = Utils.findRequiredViewAsType(source, R.id.risk_manager_desc2_addr, "field 'mAddr'", TextView.class);
    target.mFromTye = Utils.findRequiredViewAsType(source, R.id.risk_manager_desc2_from_type, "field 'mFromTye'", TextView.class);
    target.mFrom = Utils.findRequiredViewAsType(source, R.id.risk_manager_desc2_from, "field 'mFrom'", TextView.class);
    target.mBsbz = Utils.findRequiredViewAsType(source, R.id.risk_manager_desc2_bsbz, "field 'mBsbz'", TextView.class);
    target.mLevel = Utils.findRequiredViewAsType(source, R.id.risk_manager_desc2_level, "field 'mLevel'", TextView.class);
    target.mGkcs = Utils.findRequiredViewAsType(source, R.id.risk_manager_desc2_gkcs, "field 'mGkcs'", TextView.class);
    target.mGkStatus = Utils.findRequiredViewAsType(source, R.id.risk_manager_desc2_manager_status, "field 'mGkStatus'", TextView.class);
    // The status buttons get listeners here even though setData may later disable them; a disabled
    // view delivers no clicks.
    view = Utils.findRequiredView(source, R.id.risk_manager_desc2_manager_status_has_work, "field 'mHasWorkStatus' and method 'onViewClicked'");
    target.mHasWorkStatus = Utils.castView(view, R.id.risk_manager_desc2_manager_status_has_work, "field 'mHasWorkStatus'", TextView.class);
    viewHasWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.risk_manager_desc2_manager_status_not_work, "field 'mNoWorkStatus' and method 'onViewClicked'");
    target.mNoWorkStatus = Utils.castView(view, R.id.risk_manager_desc2_manager_status_not_work, "field 'mNoWorkStatus'", TextView.class);
    viewNotWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNoWorkTipsLayout = Utils.findRequiredViewAsType(source, R.id.risk_manager_desc2_not_work_tips_layout, "field 'mNoWorkTipsLayout'", LinearLayout.class);
    target.mNoWorkTips = Utils.findRequiredViewAsType(source, R.id.risk_manager_desc2_no_clear_tips, "field 'mNoWorkTips'", TextView.class);
    target.mNoWorkTipsInputLayout = Utils.findRequiredViewAsType(source, R.id.risk_manager_desc2_not_work_tips_input_layout, "field 'mNoWorkTipsInputLayout'", LinearLayout.class);
    target.mNoWorkTipsInput = Utils.findRequiredViewAsType(source, R.id.risk_manager_desc2_not_work_tips_input, "field 'mNoWorkTipsInput'", EditText.class);
    // Submit goes through the same onViewClicked, which calls submit only for this id.
    view = Utils.findRequiredView(source, R.id.risk_manager_desc2_submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.risk_manager_desc2_submit, "field 'mSubmit'", TextView.class);
    viewSubmit = view;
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
    RiskManagerDesc2Activity target = this.target;
    // target is nulled before anything else, so a repeated unbind throws here rather than touching
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvBack = null;
    target.mNo = null;
    target.mAddr = null;
    target.mFromTye = null;
    target.mFrom = null;
    target.mBsbz = null;
    target.mLevel = null;
    target.mGkcs = null;
    target.mGkStatus = null;
    target.mHasWorkStatus = null;
    target.mNoWorkStatus = null;
    target.mNoWorkTipsLayout = null;
    target.mNoWorkTips = null;
    target.mNoWorkTipsInputLayout = null;
    target.mNoWorkTipsInput = null;
    target.mSubmit = null;

    // The saved views still exist after the activity's fields are nulled, so each listener can be
    // removed here.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewHasWork.setOnClickListener(null);
    viewHasWork = null;
    viewNotWork.setOnClickListener(null);
    viewNotWork = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
