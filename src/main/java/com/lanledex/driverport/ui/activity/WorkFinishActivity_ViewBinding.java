/*
 * Connects a WorkFinishActivity's fields and its click handler to views found by id, and undoes
 * that once in unbind. The one-argument constructor searches the window's decor view. The
 * two-argument constructor searches under source and throws if a required view is missing or has
 * the wrong type. The back icon and the right header text are kept in fields so that unbind can
 * remove their click listeners.
 */
package com.lanledex.driverport.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class WorkFinishActivity_ViewBinding implements Unbinder {
  private WorkFinishActivity target;

  /**
   * Kept only so unbind can clear the back icon's click listener.
   */
  private View view2131296630;

  /**
   * Kept only so unbind can clear the right header text's click listener.
   */
  private View view2131296601;

  @UiThread
  public WorkFinishActivity_ViewBinding(WorkFinishActivity target) {
    // The activity's content view must already be set, since every lookup starts from the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkFinishActivity_ViewBinding(final WorkFinishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView is used instead of the typed lookup because the untyped view is also needed
    // as the click target.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296630 = view;
    // DebouncingOnClickListener filters out rapid repeated taps, so one quick double tap cannot,
    // for example, open the flow-chart screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ImageView.class);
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
    target.mWorkStreamName = Utils.findRequiredViewAsType(source, R.id.work_stream_name, "field 'mWorkStreamName'", TextView.class);
    target.mWorkStreamStart = Utils.findRequiredViewAsType(source, R.id.work_stream_start, "field 'mWorkStreamStart'", TextView.class);
    target.mWorkStreamEnd = Utils.findRequiredViewAsType(source, R.id.work_stream_end, "field 'mWorkStreamEnd'", TextView.class);
    target.mWorkStatus = Utils.findRequiredViewAsType(source, R.id.work_status, "field 'mWorkStatus'", TextView.class);
    target.mWorkRv = Utils.findRequiredViewAsType(source, R.id.work_rv, "field 'mWorkRv'", RecyclerView.class);
    target.mWorkDetailRv = Utils.findRequiredViewAsType(source, R.id.work_detail_rv, "field 'mWorkDetailRv'", RecyclerView.class);
    target.mActivityWorkStreamDetail = Utils.findRequiredViewAsType(source, R.id.activity_work_stream_detail, "field 'mActivityWorkStreamDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkFinishActivity target = this.target;
    // A second call to unbind throws here instead of dereferencing views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mSearch = null;
    target.mHeadRightText = null;
    target.mHeadRightFramelayout = null;
    target.mWorkStreamName = null;
    target.mWorkStreamStart = null;
    target.mWorkStreamEnd = null;
    target.mWorkStatus = null;
    target.mWorkRv = null;
    target.mWorkDetailRv = null;
    target.mActivityWorkStreamDetail = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the target activity.
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
  }
}
