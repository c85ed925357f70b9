/*
 * Binds TrainOnLineActivity's toolbar views, list and two tab labels by id. Both tab labels are
 * wired to onViewClicked. unbind nulls the fields and removes the tab listeners.
 */
package com.lanledex.driverport.trainonline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class TrainOnLineActivity_ViewBinding implements Unbinder {
  private TrainOnLineActivity target;

  /**
   * Kept only so unbind can detach the click listeners it set on these two views.
   */
  private View tvLeftView;
  private View tvRightView;

  @UiThread
  public TrainOnLineActivity_ViewBinding(TrainOnLineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainOnLineActivity_ViewBinding(final TrainOnLineActivity target, View source) {
    this.target = target;

    View view;
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Looks the view up once and uses it both as the mTvLeft field and as the click source. The
    // description names both, so a missing id reports each use.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onViewClicked'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    tvLeftView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainOnLineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mTvLeft = null;
    target.mTvRight = null;

    // Removing the listeners stops the tab views from keeping a reference to the activity after
    // unbind.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
