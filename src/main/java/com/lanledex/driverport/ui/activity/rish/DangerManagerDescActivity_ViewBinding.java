/*
 * Binds the views of DangerManagerDescActivity's layout onto the activity's fields and routes five
 * clickable views to its single onViewClicked handler. The constructor looks up each view by
 * resource id under a source view and stores it in the activity's package-visible fields. For each
 * clickable view it also keeps its own reference, so the listener can be removed later. unbind
 * reverses this: it nulls every field it set and removes the five click listeners, and it may run
 * only once per binding.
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

public class DangerManagerDescActivity_ViewBinding implements Unbinder {
  private DangerManagerDescActivity target;

  /**
   * Clickable views are kept in their own fields because unbind must still reach them after it has
   * cleared target. The file and photo views have no field in the activity, so these are their
   * only references.
   */
  private View ivBackView;

  private View newTimeView;

  private View submitView;

  private View newFileView;

  private View newPhotoView;

  @UiThread
  public DangerManagerDescActivity_ViewBinding(DangerManagerDescActivity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the activity's window
    // can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing under source or the view has another type, and the
   * message includes the description string. A layout change therefore shows up when the screen
   * opens, not as a null later.
   */
  @UiThread
  public DangerManagerDescActivity_ViewBinding(final DangerManagerDescActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // A clickable view is first found as a plain View and then cast, because the same reference is
    // both stored in the activity field and kept here for removing the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a click that arrives while another is still being handled.
    // It then forwards the view to onViewClicked, which has to tell the five sources apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNo = Utils.findRequiredViewAsType(source, R.id.danger_manager_desc_no, "field 'mNo'", TextView.class);
    target.mAddr = Utils.findRequiredViewAsType(source, R.id.danger_manager_desc_addr, "field 'mAddr'", TextView.class);
    target.mFromTye = Utils.findRequiredViewAsType(source, R.id.danger_manager_desc_from_type, "field 'mFromTye'", TextView.class);
    target.mFrom = Utils.findRequiredViewAsType(source, R.id.danger_manager_desc_from, "field 'mFrom'", TextView.class);
    target.mBsbz = Utils.findRequiredViewAsType(source, R.id.danger_manager_desc_bsbz, "field 'mBsbz'", TextView.class);
    target.mLevel = Utils.findRequiredViewAsType(source, R.id.danger_manager_desc_level, "field 'mLevel'", TextView.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.danger_manager_desc_tips, "field 'mTips'", TextView.class);
    target.mNew = Utils.findRequiredViewAsType(source, R.id.danger_manager_desc_new, "field 'mNew'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.danger_manager_desc_new_time, "field 'mNewTime' and method 'onViewClicked'");
    target.mNewTime = Utils.castView(view, R.id.danger_manager_desc_new_time, "field 'mNewTime'", TextView.class);
    newTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNewDoContent = Utils.findRequiredViewAsType(source, R.id.danger_manager_desc_new_content, "field 'mNewDoContent'", TextView.class);
    // mNewMoney is the only EditText bound here; every other text field is bound as a TextView.
    target.mNewMoney = Utils.findRequiredViewAsType(source, R.id.danger_manager_desc_new_money, "field 'mNewMoney'", EditText.class);
    target.mNewEnclosureLayout = Utils.findRequiredViewAsType(source, R.id.danger_manager_desc_enclosure_layout, "field 'mNewEnclosureLayout'", LinearLayout.class);
    target.mOld = Utils.findRequiredViewAsType(source, R.id.danger_manager_desc_old, "field 'mOld'", LinearLayout.class);
    target.mOldTime = Utils.findRequiredViewAsType(source, R.id.danger_manager_desc_old_time, "field 'mOldTime'", TextView.class);
    target.mOldDo = Utils.findRequiredViewAsType(source, R.id.danger_manager_desc_old_do, "field 'mOldDo'", TextView.class);
    target.mOldEnclosure = Utils.findRequiredViewAsType(source, R.id.danger_manager_desc_old_enclosure, "field 'mOldEnclosure'", LinearLayout.class);
    target.mOldMoney = Utils.findRequiredViewAsType(source, R.id.danger_manager_desc_old_money, "field 'mOldMoney'", TextView.class);
    target.mHasClearLayout = Utils.findRequiredViewAsType(source, R.id.danger_manager_desc_over_layout, "field 'mHasClearLayout'", LinearLayout.class);
    target.mOverTime = Utils.findRequiredViewAsType(source, R.id.danger_manager_desc_over_time, "field 'mOverTime'", TextView.class);
    target.mOverStatus = Utils.findRequiredViewAsType(source, R.id.danger_manager_desc_over_status, "field 'mOverStatus'", TextView.class);
    target.mOverMembery = Utils.findRequiredViewAsType(source, R.id.danger_manager_desc_over_member, "field 'mOverMembery'", TextView.class);
    target.mGkStatusLayout = Utils.findRequiredViewAsType(source, R.id.danger_manager_desc_wait_accept_layout, "field 'mGkStatusLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.danger_manager_desc_submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.danger_manager_desc_submit, "field 'mSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The file and photo views are bound only for their clicks. The activity declares no field for
    // them, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.danger_manager_desc_new_file, "method 'onViewClicked'");
    newFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.danger_manager_desc_new_photo, "method 'onViewClicked'");
    newPhotoView = view;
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
    DangerManagerDescActivity target = this.target;
    // target doubles as the bound flag: the first unbind sets it to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so the binding no longer refers to the activity; the following lines
    // work on the local copy.
    this.target = null;

    target.mTvTitle = null;
    target.mIvBack = null;
    target.mNo = null;
    target.mAddr = null;
    target.mFromTye = null;
    target.mFrom = null;
    target.mBsbz = null;
    target.mLevel = null;
    target.mTips = null;
    target.mNew = null;
    target.mNewTime = null;
    target.mNewDoContent = null;
    target.mNewMoney = null;
    target.mNewEnclosureLayout = null;
    target.mOld = null;
    target.mOldTime = null;
    target.mOldDo = null;
    target.mOldEnclosure = null;
    target.mOldMoney = null;
    target.mHasClearLayout = null;
    target.mOverTime = null;
    target.mOverStatus = null;
    target.mOverMembery = null;
    target.mGkStatusLayout = null;
    target.mSubmit = null;

    // Removing each listener releases the anonymous class, which captured target, so a view that
    // outlives the activity no longer holds on to it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    newTimeView.setOnClickListener(null);
    newTimeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    newFileView.setOnClickListener(null);
    newFileView = null;
    newPhotoView.setOnClickListener(null);
    newPhotoView = null;
  }
}
