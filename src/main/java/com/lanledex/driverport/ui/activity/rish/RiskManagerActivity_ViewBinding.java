/*
 * Looks up the views of RiskManagerActivity's layout by id and stores each one in the matching
 * field of the activity, then sends clicks on the back button to the activity's onViewClicked. The
 * constructor does all the binding at once and unbind undoes it, so the activity's view fields
 * hold views only between those two calls. Each lookup throws if the id is absent from the layout
 * or the view has another type, so a layout edit that drops or retypes one of these ids fails at
 * bind time rather than later.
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

public class RiskManagerActivity_ViewBinding implements Unbinder {
  private RiskManagerActivity target;

  /**
   * The back button is kept so unbind can detach its click listener; the other views get no
   * listener and are not kept here.
   */
  private View viewIvBack;

  @UiThread
  public RiskManagerActivity_ViewBinding(RiskManagerActivity target) {
    // Without an explicit root, the activity's whole window decor view is searched, so the content
    // view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiskManagerActivity_ViewBinding(final RiskManagerActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Fetched as a plain View first because the same view is needed both as the typed field and as
    // the holder of the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTotalNum = Utils.findRequiredViewAsType(source, R.id.risk_manager_statistics_total_num, "field 'mTotalNum'", TextView.class);
    target.mWaitNum = Utils.findRequiredViewAsType(source, R.id.risk_manager_statistics_wait_num, "field 'mWaitNum'", TextView.class);
    target.mOverNum = Utils.findRequiredViewAsType(source, R.id.risk_manager_statistics_over_num, "field 'mOverNum'", TextView.class);
    target.mHasWork = Utils.findRequiredViewAsType(source, R.id.risk_manager_statistics_has_work, "field 'mHasWork'", TextView.class);
    target.mNotWork = Utils.findRequiredViewAsType(source, R.id.risk_manager_statistics_not_work, "field 'mNotWork'", TextView.class);
    target.mMyPieChat = Utils.findRequiredViewAsType(source, R.id.risk_manager_piechat, "field 'mMyPieChat'", MyPieChat.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.refresh_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefrshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_refreshview, "field 'mRefrshLayout'", SwipeRefreshLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.refresh_empty, "field 'mEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiskManagerActivity target = this.target;
    // Clearing target before the fields makes a second unbind call fail here instead of running
    // against fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvBack = null;
    target.mTotalNum = null;
    target.mWaitNum = null;
    target.mOverNum = null;
    target.mHasWork = null;
    target.mNotWork = null;
    target.mMyPieChat = null;
    target.mRecyclerView = null;
    target.mRefrshLayout = null;
    target.mEmpty = null;

    // The saved view outlives the nulled field, so the listener can still be removed here.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
