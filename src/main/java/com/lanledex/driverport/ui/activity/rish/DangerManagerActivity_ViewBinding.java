/*
 * Binds the DangerManagerActivity layout to the activity's fields: the title, the back icon, six
 * statistic counters, the pie chart, the list, the refresh layout and the empty image. Clicks on
 * the back icon are routed to onViewClicked. Every lookup is required, so the layout must hold
 * each id with a matching view type. unbind clears the fields and the back icon's listener, and it
 * may run only once.
 */
package com.lanledex.driverport.ui.activity.rish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;
import com.lanledex.driverport.ui.weight.MyPieChat;

public class DangerManagerActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind nulls it, which lets a second call be detected.
   */
  private DangerManagerActivity target;

  /**
   * Held only so unbind can detach the back icon's click listener.
   */
  private View view2131296630;

  @UiThread
  public DangerManagerActivity_ViewBinding(DangerManagerActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DangerManagerActivity_ViewBinding(final DangerManagerActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296630 = view;
    // Debounced, so a quick double tap on the back icon calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTotalNum = Utils.findRequiredViewAsType(source, R.id.danger_manager_statistics_total_num, "field 'mTotalNum'", TextView.class);
    target.mWaitNum = Utils.findRequiredViewAsType(source, R.id.danger_manager_statistics_wait_num, "field 'mWaitNum'", TextView.class);
    target.mOverNum = Utils.findRequiredViewAsType(source, R.id.danger_manager_statistics_over_num, "field 'mOverNum'", TextView.class);
    target.mNotPassNum = Utils.findRequiredViewAsType(source, R.id.danger_manager_statistics_not_pass_num, "field 'mNotPassNum'", TextView.class);
    target.mWaitPassNum = Utils.findRequiredViewAsType(source, R.id.danger_manager_statistics_wait_pass_num, "field 'mWaitPassNum'", TextView.class);
    target.mPassNum = Utils.findRequiredViewAsType(source, R.id.danger_manager_statistics_pass_num, "field 'mPassNum'", TextView.class);
    target.mMyPieChat = Utils.findRequiredViewAsType(source, R.id.danger_manager_piechat, "field 'mMyPieChat'", MyPieChat.class);
    // These get no listener here; the activity attaches its scroll listener, adapter and refresh
    // listener itself in init.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.refresh_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefrshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_refreshview, "field 'mRefrshLayout'", SwipeRefreshLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.refresh_empty, "field 'mEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DangerManagerActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvBack = null;
    target.mTotalNum = null;
    target.mWaitNum = null;
    target.mOverNum = null;
    target.mNotPassNum = null;
    target.mWaitPassNum = null;
    target.mPassNum = null;
    target.mMyPieChat = null;
    target.mRecyclerView = null;
    target.mRefrshLayout = null;
    target.mEmpty = null;

    // The listener is detached while the view is still reachable through this field.
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
  }
}
