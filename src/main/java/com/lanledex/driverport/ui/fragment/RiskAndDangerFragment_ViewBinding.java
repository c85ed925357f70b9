/*
 * Connects RiskAndDangerFragment's pie charts and counters to its fields and sends clicks on six
 * views to its onViewClicked. The constructor assigns the fields from source, then walks CLICK_IDS
 * and stores each view it finds in mClickViews at the same index. unbind nulls the fields, then
 * uses mClickViews to detach every listener. unbind may run only once.
 */
package com.lanledex.driverport.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;
import com.lanledex.driverport.ui.weight.MyPieChat;

/**
 * Binds RiskAndDangerFragment's views and sends clicks on its six clickable ids to
 * target.onViewClicked; unbind() reverses it.
 */
public class RiskAndDangerFragment_ViewBinding implements Unbinder {
  /**
   * The date text and the notice icon appear both here and among the bound fields, so those two
   * views are looked up twice and play both roles.
   */
  private static final int[] CLICK_IDS = {R.id.risk_manager, R.id.danger_manager, R.id.risk_check,
      R.id.danger_check, R.id.risk_danger_statistics_date, R.id.iv_notice};

  private RiskAndDangerFragment target;

  /**
   * Index i holds the view found for CLICK_IDS[i]; unbind relies on every slot being filled.
   */
  private View[] mClickViews = new View[CLICK_IDS.length];

  @UiThread
  public RiskAndDangerFragment_ViewBinding(final RiskAndDangerFragment target, View source) {
    this.target = target;

    target.mRiskManagerStatistics = Utils.findRequiredViewAsType(source, R.id.risk_danger_statistics_risk_manager, "field 'mRiskManagerStatistics'", MyPieChat.class);
    target.mDangerCheckStatistics = Utils.findRequiredViewAsType(source, R.id.risk_danger_statistics_danger_check, "field 'mDangerCheckStatistics'", MyPieChat.class);
    target.mDangerManagerStatistics = Utils.findRequiredViewAsType(source, R.id.risk_danger_statistics_danger_manager, "field 'mDangerManagerStatistics'", MyPieChat.class);
    target.mWaitManager = Utils.findRequiredViewAsType(source, R.id.risk_danger_statistics_wait_manager, "field 'mWaitManager'", TextView.class);
    target.mWaitCheck = Utils.findRequiredViewAsType(source, R.id.risk_danger_statistics_wait_check, "field 'mWaitCheck'", TextView.class);
    target.mWaitSolve = Utils.findRequiredViewAsType(source, R.id.risk_danger_statistics_wait_solve, "field 'mWaitSolve'", TextView.class);
    target.mWaitTotal = Utils.findRequiredViewAsType(source, R.id.risk_danger_statistics_total, "field 'mWaitTotal'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.risk_danger_statistics_date, "field 'mDate'", TextView.class);
    target.mIvNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'mIvNotice'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);

    for (int i = 0; i < CLICK_IDS.length; i++) {
      // Each lookup throws if the id is missing from source, so the binding never finishes with an
      // empty slot.
      View view = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
      mClickViews[i] = view;
      // Each view gets its own debouncing listener, and every one forwards the clicked view, so
      // onViewClicked must switch on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    RiskAndDangerFragment target = this.target;
    // A second unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRiskManagerStatistics = null;
    target.mDangerCheckStatistics = null;
    target.mDangerManagerStatistics = null;
    target.mWaitManager = null;
    target.mWaitCheck = null;
    target.mWaitSolve = null;
    target.mWaitTotal = null;
    target.mDate = null;
    target.mIvNotice = null;
    target.mTvTitle = null;

    // Removing the listeners drops the views' references to the fragment that the anonymous
    // listeners hold.
    for (int i = 0; i < mClickViews.length; i++) {
      mClickViews[i].setOnClickListener(null);
      mClickViews[i] = null;
    }
  }
}
