/*
 * Binds RiskCheckActivity's views to its fields and sends clicks on the back view to
 * onViewClicked. The constructor finds each view by id under a source view and fails at once if
 * one is missing or of another type. unbind clears the same fields and detaches the one listener,
 * and it may run only once.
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

public class RiskCheckActivity_ViewBinding implements Unbinder {
  private RiskCheckActivity target;

  /**
   * Kept because the back view is the only one with a listener, and unbind still needs it after
   * clearing target.
   */
  private View ivBackView;

  @UiThread
  public RiskCheckActivity_ViewBinding(RiskCheckActivity target) {
    // The decor view is the search root, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiskCheckActivity_ViewBinding(final RiskCheckActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTotalNum = Utils.findRequiredViewAsType(source, R.id.risk_check_statistics_total_num, "field 'mTotalNum'", TextView.class);
    target.mWaitNum = Utils.findRequiredViewAsType(source, R.id.risk_check_statistics_wait_num, "field 'mWaitNum'", TextView.class);
    target.mOverNum = Utils.findRequiredViewAsType(source, R.id.risk_check_statistics_over_num, "field 'mOverNum'", TextView.class);
    target.mNoRiskNum = Utils.findRequiredViewAsType(source, R.id.risk_check_statistics_no_risk_num, "field 'mNoRiskNum'", TextView.class);
    target.mHasRiskNum = Utils.findRequiredViewAsType(source, R.id.risk_check_statistics_has_risk_num, "field 'mHasRiskNum'", TextView.class);
    target.mMyPieChat = Utils.findRequiredViewAsType(source, R.id.risk_check_piechat, "field 'mMyPieChat'", MyPieChat.class);
    // These three use the shared refresh_* ids, so the activity's layout must contain views with
    // those ids and these exact types.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.refresh_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefrshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_refreshview, "field 'mRefrshLayout'", SwipeRefreshLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.refresh_empty, "field 'mEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiskCheckActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvBack = null;
    target.mTotalNum = null;
    target.mWaitNum = null;
    target.mOverNum = null;
    target.mNoRiskNum = null;
    target.mHasRiskNum = null;
    target.mMyPieChat = null;
    target.mRecyclerView = null;
    target.mRefrshLayout = null;
    target.mEmpty = null;

    // Detaching the listener releases the anonymous class, which holds the activity through the
    // captured target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
