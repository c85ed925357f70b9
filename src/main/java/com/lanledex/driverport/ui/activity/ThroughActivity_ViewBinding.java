/*
 * Links ThroughActivity's annotated view fields to views found by id under a root view, and routes
 * clicks on the back icon and on the header text to the activity's single onViewClicked(View). The
 * activity tells the two apart by the clicked view's id. Lookups are required and fail at bind
 * time if an id is missing or the view has the wrong type, and unbind may run only once.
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

public class ThroughActivity_ViewBinding implements Unbinder {
  private ThroughActivity target;

  /**
   * The back icon is kept so unbind can clear its listener.
   */
  private View view2131296630;

  /**
   * The header text is kept so unbind can clear its listener.
   */
  private View view2131296601;

  @UiThread
  public ThroughActivity_ViewBinding(ThroughActivity target) {
    // Uses the window's decor view as the lookup root, which requires the activity's layout to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThroughActivity_ViewBinding(final ThroughActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ImageView.class);
    // The header text is both a bound field and a click target, so it is found once and then cast
    // to its type.
    view = Utils.findRequiredView(source, R.id.head_right_text, "field 'mHeadRightText' and method 'onViewClicked'");
    target.mHeadRightText = Utils.castView(view, R.id.head_right_text, "field 'mHeadRightText'", TextView.class);
    view2131296601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHeadRightFramelayout = Utils.findRequiredViewAsType(source, R.id.head_right_framelayout, "field 'mHeadRightFramelayout'", FrameLayout.class);
    target.mThroughRv = Utils.findRequiredViewAsType(source, R.id.through_rv, "field 'mThroughRv'", XRecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThroughActivity target = this.target;
    // A second unbind throws here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mSearch = null;
    target.mHeadRightText = null;
    target.mHeadRightFramelayout = null;
    target.mThroughRv = null;
    target.mEmpty = null;

    // Both listeners capture the activity, so both are detached when the binding is released.
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
  }
}
