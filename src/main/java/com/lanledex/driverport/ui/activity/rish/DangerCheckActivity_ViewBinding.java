/*
 * Binds the list screen's annotated view fields to views found under a root view, and wires the
 * back button's click to onViewClicked through a debouncing listener. unbind reverses all of it:
 * it nulls every bound field, detaches the click listener and blocks a second call.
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

public class DangerCheckActivity_ViewBinding implements Unbinder {
  private DangerCheckActivity target;

  /**
   * Holds the back button view so unbind can detach its click listener.
   */
  private View view2131296630;

  @UiThread
  public DangerCheckActivity_ViewBinding(DangerCheckActivity target) {
    // The one-argument form searches the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DangerCheckActivity_ViewBinding(final DangerCheckActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the view is missing or of another type, and the quoted text
    // names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296630 = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the previous one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTotalNum = Utils.findRequiredViewAsType(source, R.id.danger_check_statistics_total_num, "field 'mTotalNum'", TextView.class);
    target.mWaitNum = Utils.findRequiredViewAsType(source, R.id.danger_check_statistics_wait_num, "field 'mWaitNum'", TextView.class);
    target.mOverNum = Utils.findRequiredViewAsType(source, R.id.danger_check_statistics_over_num, "field 'mOverNum'", TextView.class);
    target.mHasdangerNum = Utils.findRequiredViewAsType(source, R.id.danger_check_statistics_has_danger_num, "field 'mHasdangerNum'", TextView.class);
    target.mNodangerNum = Utils.findRequiredViewAsType(source, R.id.danger_check_statistics_no_danger_num, "field 'mNodangerNum'", TextView.class);
    target.mMyPieChat = Utils.findRequiredViewAsType(source, R.id.danger_check_piechat, "field 'mMyPieChat'", MyPieChat.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.refresh_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefrshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_refreshview, "field 'mRefrshLayout'", SwipeRefreshLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.refresh_empty, "field 'mEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DangerCheckActivity target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvBack = null;
    target.mTotalNum = null;
    target.mWaitNum = null;
    target.mOverNum = null;
    target.mHasdangerNum = null;
    target.mNodangerNum = null;
    target.mMyPieChat = null;
    target.mRecyclerView = null;
    target.mRefrshLayout = null;
    target.mEmpty = null;

    // Removing the listener stops the button from keeping a reference to the activity.
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
  }
}
