/*
 * Binds the views of the DangerCheckDescActivity layout to the activity's fields. Clicks on four
 * of them (the back icon, the not and has options, and submit) all go to the activity's single
 * onViewClicked method. Every lookup is required, so the constructor fails if an id is absent or
 * its view has another type. unbind later clears the fields and detaches the four click listeners,
 * and it may run only once.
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

public class DangerCheckDescActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private DangerCheckDescActivity target;

  /**
   * Held only so unbind can detach the click listener from the back icon.
   */
  private View view2131296630;

  /**
   * Held only so unbind can detach the click listener from the not option.
   */
  private View view2131296436;

  /**
   * Held only so unbind can detach the click listener from the has option.
   */
  private View view2131296432;

  /**
   * Held only so unbind can detach the click listener from the submit view.
   */
  private View view2131296438;

  @UiThread
  public DangerCheckDescActivity_ViewBinding(DangerCheckDescActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DangerCheckDescActivity_ViewBinding(final DangerCheckDescActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The description string is used only in the error raised when the view is missing or cannot
    // be cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296630 = view;
    // A debouncing listener ignores a click that arrives while another is still being handled, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNo = Utils.findRequiredViewAsType(source, R.id.danger_check_desc_no, "field 'mNo'", TextView.class);
    target.mAddr = Utils.findRequiredViewAsType(source, R.id.danger_check_desc_addr, "field 'mAddr'", TextView.class);
    target.mFromTye = Utils.findRequiredViewAsType(source, R.id.danger_check_desc_from_type, "field 'mFromTye'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.danger_check_desc_content, "field 'mContent'", TextView.class);
    target.mMssx = Utils.findRequiredViewAsType(source, R.id.danger_check_desc_mssx, "field 'mMssx'", TextView.class);
    target.mLevel = Utils.findRequiredViewAsType(source, R.id.danger_check_desc_level, "field 'mLevel'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.danger_check_desc_status, "field 'mStatus'", TextView.class);
    // All four clickable views share one handler, so onViewClicked must tell them apart by the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.danger_check_desc_not, "field 'mNotHas' and method 'onViewClicked'");
    target.mNotHas = Utils.castView(view, R.id.danger_check_desc_not, "field 'mNotHas'", TextView.class);
    view2131296436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.danger_check_desc_has, "field 'mHas' and method 'onViewClicked'");
    target.mHas = Utils.castView(view, R.id.danger_check_desc_has, "field 'mHas'", TextView.class);
    view2131296432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.danger_check_desc_submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.danger_check_desc_submit, "field 'mSubmit'", TextView.class);
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tips views get no listener; the activity only reads or shows them through these fields.
    target.mTipsInputLayout = Utils.findRequiredViewAsType(source, R.id.danger_check_desc_tips_input_layout, "field 'mTipsInputLayout'", LinearLayout.class);
    target.mTipsInput = Utils.findRequiredViewAsType(source, R.id.danger_check_desc_tips_input, "field 'mTipsInput'", EditText.class);
    target.mTipsLayout = Utils.findRequiredViewAsType(source, R.id.danger_check_desc_tips_layout, "field 'mTipsLayout'", LinearLayout.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.danger_check_desc_tips, "field 'mTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DangerCheckDescActivity target = this.target;
    // A second call throws here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field is nulled so the activity no longer refers to views of this layout after
    // unbinding.
    target.mTvTitle = null;
    target.mIvBack = null;
    target.mNo = null;
    target.mAddr = null;
    target.mFromTye = null;
    target.mContent = null;
    target.mMssx = null;
    target.mLevel = null;
    target.mStatus = null;
    target.mNotHas = null;
    target.mHas = null;
    target.mSubmit = null;
    target.mTipsInputLayout = null;
    target.mTipsInput = null;
    target.mTipsLayout = null;
    target.mTips = null;

    // Listeners are removed before the held views are dropped, because these fields are the only
    // reference to those views left here.
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
  }
}
