/*
 * Binds the accident screen's views to the matching fields of a CarAccidentActivity and sends
 * clicks on the back icon and on the header's right-hand text to its onViewClicked. The
 * constructor looks up each view under a root view, casts it to the field's type and stores it in
 * the activity. unbind later sets those fields to null and removes both click listeners, so it
 * must run after the constructor and only once.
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

public class CarAccidentActivity_ViewBinding implements Unbinder {
  private CarAccidentActivity target;

  /**
   * The binding keeps its own reference to each clickable view, because unbind nulls the
   * activity's fields before it removes the listeners.
   */
  private View ivBackView;

  private View headRightTextView;

  @UiThread
  public CarAccidentActivity_ViewBinding(CarAccidentActivity target) {
    // With no explicit root, views are looked up in the window's decor view, so the content view
    // must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarAccidentActivity_ViewBinding(final CarAccidentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout. The quoted text names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on back does not call
    // onViewClicked twice.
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
    target.mAccidentRv = Utils.findRequiredViewAsType(source, R.id.accident_rv, "field 'mAccidentRv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarAccidentActivity target = this.target;
    // A second unbind finds target already null and throws, rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mSearch = null;
    target.mHeadRightText = null;
    target.mHeadRightFramelayout = null;
    target.mAccidentRv = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    headRightTextView.setOnClickListener(null);
    headRightTextView = null;
  }
}
