/*
 * Binds the fuel-list screen's views to the fields of a CarFuelActivity, and routes taps on the
 * back icon and on the header's right-hand text to its onViewClicked, which tells them apart by
 * view id. The constructor fills every field, and unbind clears them again and detaches the two
 * listeners. unbind may be called only once per binding.
 */
package com.lanledex.driverport.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanledex.driverport.R;

public class CarFuelActivity_ViewBinding implements Unbinder {
  private CarFuelActivity target;

  private View ivBackView;

  private View headRightTextView;

  /**
   * Uses the decor view of the activity's window as the lookup root, so setContentView must
   * already have been called.
   */
  @UiThread
  public CarFuelActivity_ViewBinding(CarFuelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarFuelActivity_ViewBinding(final CarFuelActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception thrown when the id is missing. castView
    // then fails if the found view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // A DebouncingOnClickListener ignores taps that come in quick succession, so finish or the
    // new-record screen is not triggered twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.head_right_text, "field 'mHeadRightText' and method 'onViewClicked'");
    target.mHeadRightText = Utils.castView(view, R.id.head_right_text, "field 'mHeadRightText'", TextView.class);
    headRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHeadRightFramelayout = Utils.findRequiredViewAsType(source, R.id.head_right_framelayout, "field 'mHeadRightFramelayout'", FrameLayout.class);
    // The list must be an XRecyclerView, because the activity sets its refresh and load-more
    // listener on this field.
    target.mFuelRv = Utils.findRequiredViewAsType(source, R.id.fuel_rv, "field 'mFuelRv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarFuelActivity target = this.target;
    // A second call throws here, since the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mSearch = null;
    target.mHeadRightText = null;
    target.mHeadRightFramelayout = null;
    target.mFuelRv = null;

    // Removing the listeners also drops the anonymous classes' hold on the activity through the
    // captured target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    headRightTextView.setOnClickListener(null);
    headRightTextView = null;
  }
}
