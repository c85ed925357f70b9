/*
 * Binds the violation screen's header views and list into the activity, and sends back-arrow
 * clicks to the no-argument onViewClicked. unbind clears all six fields and the back arrow's
 * listener, and only one call is allowed.
 */
package com.lanledex.driverport.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class ViolationActivity_ViewBinding implements Unbinder {
  private ViolationActivity target;

  /**
   * Back-arrow view, kept only so unbind can detach its listener.
   */
  private View view2131296630;

  @UiThread
  public ViolationActivity_ViewBinding(ViolationActivity target) {
    // Searches the window's decor view, so the content view must already be set or each required
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViolationActivity_ViewBinding(final ViolationActivity target, View source) {
    this.target = target;

    View view;
    // Split into lookup and cast because this view is both stored and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no view, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
    // These header and list views get no listener, so they are bound in one call each and no
    // reference is kept.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ImageView.class);
    target.mHeadRightText = Utils.findRequiredViewAsType(source, R.id.head_right_text, "field 'mHeadRightText'", TextView.class);
    target.mHeadRightFramelayout = Utils.findRequiredViewAsType(source, R.id.head_right_framelayout, "field 'mHeadRightFramelayout'", FrameLayout.class);
    target.mViolationRv = Utils.findRequiredViewAsType(source, R.id.violation_rv, "field 'mViolationRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViolationActivity target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mSearch = null;
    target.mHeadRightText = null;
    target.mHeadRightFramelayout = null;
    target.mViolationRv = null;

    // The listener captures target, so removing it stops the view from keeping the activity
    // reachable.
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
  }
}
