/*
 * Connects the flow-chart activity's header views and list to its fields, and hooks the back icon
 * to the no-argument onViewClicked. Only iv_back gets a listener, so only that view is kept in
 * view2131296630 for unbind to clear. unbind clears the target and every bound field once, and
 * throws if it is called again.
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

public class WorkStreakPicActivity_ViewBinding implements Unbinder {
  private WorkStreakPicActivity target;

  /**
   * The only view with a click listener, kept so unbind can remove it.
   */
  private View view2131296630;

  @UiThread
  public WorkStreakPicActivity_ViewBinding(WorkStreakPicActivity target) {
    // Searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkStreakPicActivity_ViewBinding(final WorkStreakPicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view p0 is ignored.
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ImageView.class);
    // Bound as a field only, with no click handler, unlike in the work-finish screen.
    target.mHeadRightText = Utils.findRequiredViewAsType(source, R.id.head_right_text, "field 'mHeadRightText'", TextView.class);
    target.mHeadRightFramelayout = Utils.findRequiredViewAsType(source, R.id.head_right_framelayout, "field 'mHeadRightFramelayout'", FrameLayout.class);
    target.mFlowChartRv = Utils.findRequiredViewAsType(source, R.id.flow_chart_rv, "field 'mFlowChartRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkStreakPicActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mSearch = null;
    target.mHeadRightText = null;
    target.mHeadRightFramelayout = null;
    target.mFlowChartRv = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
  }
}
