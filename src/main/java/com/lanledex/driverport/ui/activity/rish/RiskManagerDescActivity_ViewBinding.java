/*
 * Connects RiskManagerDescActivity's view fields to the views in its layout and sends clicks on
 * six of those views to the activity's single onViewClicked method. The one-argument constructor
 * searches the window's decor view, so it must run after the activity has set its content view.
 * Each view that gets a click listener is also kept in a private field so that unbind can remove
 * the listener later. unbind nulls the activity's view fields and those listeners, and it may run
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

public class RiskManagerDescActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in here. unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private RiskManagerDescActivity target;

  /**
   * The views that have a click listener are held only so unbind can remove it. mViewNewFile and
   * mViewNewPhoto have no matching activity field.
   */
  private View mViewIvBack;

  private View mViewNewTime;

  private View mViewNewDo;

  private View mViewSubmit;

  private View mViewNewFile;

  private View mViewNewPhoto;

  @UiThread
  public RiskManagerDescActivity_ViewBinding(RiskManagerDescActivity target) {
    // Uses the decor view as the source, so every id below is looked up across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiskManagerDescActivity_ViewBinding(final RiskManagerDescActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception when the id is missing from source. The AsType and
    // castView variants also throw when the view has another type, and the quoted description
    // names the field in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Views that are both a field and a click target are found once as a plain View and then cast.
    // That way the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    mViewIvBack = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method, so it must tell the clicks apart by the id of
        // the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.mNo = Utils.findRequiredViewAsType(source, R.id.risk_manager_desc_no, "field 'mNo'", TextView.class);
    target.mAddr = Utils.findRequiredViewAsType(source, R.id.risk_manager_desc_addr, "field 'mAddr'", TextView.class);
    target.mFromTye = Utils.findRequiredViewAsType(source, R.id.risk_manager_desc_from_type, "field 'mFromTye'", TextView.class);
    target.mFrom = Utils.findRequiredViewAsType(source, R.id.risk_manager_desc_from, "field 'mFrom'", TextView.class);
    target.mBsbz = Utils.findRequiredViewAsType(source, R.id.risk_manager_desc_bsbz, "field 'mBsbz'", TextView.class);
    target.mLevel = Utils.findRequiredViewAsType(source, R.id.risk_manager_desc_level, "field 'mLevel'", TextView.class);
    target.mNew = Utils.findRequiredViewAsType(source, R.id.risk_manager_desc_new, "field 'mNew'", LinearLayout.class);
    // Same pattern for the time and action text views: one lookup yields both the field and the
    // click target.
    view = Utils.findRequiredView(source, R.id.risk_manager_desc_new_time, "field 'mNewTime' and method 'onViewClicked'");
    target.mNewTime = Utils.castView(view, R.id.risk_manager_desc_new_time, "field 'mNewTime'", TextView.class);
    mViewNewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.risk_manager_desc_new_do, "field 'mNewDo' and method 'onViewClicked'");
    target.mNewDo = Utils.castView(view, R.id.risk_manager_desc_new_do, "field 'mNewDo'", TextView.class);
    mViewNewDo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNewDoContent = Utils.findRequiredViewAsType(source, R.id.risk_manager_desc_new_content, "field 'mNewDoContent'", EditText.class);
    target.mNewMoney = Utils.findRequiredViewAsType(source, R.id.risk_manager_desc_new_money, "field 'mNewMoney'", EditText.class);
    target.mNewEnclosureLayout = Utils.findRequiredViewAsType(source, R.id.risk_manager_desc_enclosure_layout, "field 'mNewEnclosureLayout'", LinearLayout.class);
    target.mOld = Utils.findRequiredViewAsType(source, R.id.risk_manager_desc_old, "field 'mOld'", LinearLayout.class);
    target.mOldTime = Utils.findRequiredViewAsType(source, R.id.risk_manager_desc_old_time, "field 'mOldTime'", TextView.class);
    target.mOldDo = Utils.findRequiredViewAsType(source, R.id.risk_manager_desc_old_do, "field 'mOldDo'", TextView.class);
    target.mOldEnclosure = Utils.findRequiredViewAsType(source, R.id.risk_manager_desc_old_enclosure, "field 'mOldEnclosure'", LinearLayout.class);
    target.mOldMoney = Utils.findRequiredViewAsType(source, R.id.risk_manager_desc_old_money, "field 'mOldMoney'", TextView.class);
    target.mHasClearLayout = Utils.findRequiredViewAsType(source, R.id.risk_manager_desc_over_layout, "field 'mHasClearLayout'", LinearLayout.class);
    target.mOverTime = Utils.findRequiredViewAsType(source, R.id.risk_manager_desc_over_time, "field 'mOverTime'", TextView.class);
    target.mOverStatus = Utils.findRequiredViewAsType(source, R.id.risk_manager_desc_over_status, "field 'mOverStatus'", TextView.class);
    target.mOverMembery = Utils.findRequiredViewAsType(source, R.id.risk_manager_desc_over_member, "field 'mOverMembery'", TextView.class);
    target.mGkStatusLayout = Utils.findRequiredViewAsType(source, R.id.risk_manager_desc_manager_status_layout, "field 'mGkStatusLayout'", LinearLayout.class);
    // The submit view is a field and also forwards its clicks to onViewClicked like the others.
    view = Utils.findRequiredView(source, R.id.risk_manager_desc_submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.risk_manager_desc_submit, "field 'mSubmit'", TextView.class);
    mViewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The file and photo views only get a listener, so the activity keeps no reference to them.
    view = Utils.findRequiredView(source, R.id.risk_manager_desc_new_file, "method 'onViewClicked'");
    mViewNewFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.risk_manager_desc_new_photo, "method 'onViewClicked'");
    mViewNewPhoto = view;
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
    RiskManagerDescActivity target = this.target;
    // Clearing target first makes any later call throw here, instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to views that belong to the torn-down
    // layout.
    target.mTvTitle = null;
    target.mIvBack = null;
    target.mNo = null;
    target.mAddr = null;
    target.mFromTye = null;
    target.mFrom = null;
    target.mBsbz = null;
    target.mLevel = null;
    target.mNew = null;
    target.mNewTime = null;
    target.mNewDo = null;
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

    // Each listener captures the activity, so it is removed here. Otherwise the views would keep
    // the activity reachable.
    mViewIvBack.setOnClickListener(null);
    mViewIvBack = null;
    mViewNewTime.setOnClickListener(null);
    mViewNewTime = null;
    mViewNewDo.setOnClickListener(null);
    mViewNewDo = null;
    mViewSubmit.setOnClickListener(null);
    mViewSubmit = null;
    mViewNewFile.setOnClickListener(null);
    mViewNewFile = null;
    mViewNewPhoto.setOnClickListener(null);
    mViewNewPhoto = null;
  }
}
