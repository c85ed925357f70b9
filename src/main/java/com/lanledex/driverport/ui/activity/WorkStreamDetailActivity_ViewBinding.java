/*
 * Connects WorkStreamDetailActivity's fields to views in its layout and sends clicks on six of
 * those views to its onViewClicked. The constructor looks up each required view by id, casts it to
 * the field's type and stores it on the target. For clickable views it also keeps the view and
 * attaches a debouncing listener. unbind must follow construction exactly once: it nulls the
 * target's fields and detaches those listeners, and a second call throws.
 */
package com.lanledex.driverport.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class WorkStreamDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private WorkStreamDetailActivity target;

  /**
   * The six clickable views are kept only so that unbind can remove their listeners.
   */
  private View ivBackView;
  private View headRightTextView;
  private View cameraView;
  private View taskAllocationView;
  private View taskTransformView;
  private View completeView;

  @UiThread
  public WorkStreamDetailActivity_ViewBinding(WorkStreamDetailActivity target) {
    // With no root given, the window's decor view is used, so the lookups search the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkStreamDetailActivity_ViewBinding(final WorkStreamDetailActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws when the id is missing from the tree, and it puts this
    // description in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    // castView fails in the same way if the found view is not an ImageView.
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener ignores further clicks until a reset posted to the main
    // thread has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This call does the lookup and the cast in one step, for fields that need no click listener.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.head_right_text, "field 'mHeadRightText' and method 'onViewClicked'");
    target.mHeadRightText = Utils.castView(view, R.id.head_right_text, "field 'mHeadRightText'", TextView.class);
    headRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mHeadRightFramelayout = Utils.findRequiredViewAsType(source, R.id.head_right_framelayout, "field 'mHeadRightFramelayout'", FrameLayout.class);
    target.mWorkRv = Utils.findRequiredViewAsType(source, R.id.work_rv, "field 'mWorkRv'", RecyclerView.class);
    target.mWorkStreamName = Utils.findRequiredViewAsType(source, R.id.work_stream_name, "field 'mWorkStreamName'", TextView.class);
    target.mWorkStreamStart = Utils.findRequiredViewAsType(source, R.id.work_stream_start, "field 'mWorkStreamStart'", TextView.class);
    target.mWorkStreamEnd = Utils.findRequiredViewAsType(source, R.id.work_stream_end, "field 'mWorkStreamEnd'", TextView.class);
    target.mWorkStatus = Utils.findRequiredViewAsType(source, R.id.work_status, "field 'mWorkStatus'", TextView.class);
    target.mEditInstruction = Utils.findRequiredViewAsType(source, R.id.edit_instruction, "field 'mEditInstruction'", EditText.class);
    target.mWorkPic = Utils.findRequiredViewAsType(source, R.id.work_pic, "field 'mWorkPic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.camera, "field 'mCamera' and method 'onViewClicked'");
    target.mCamera = Utils.castView(view, R.id.camera, "field 'mCamera'", ImageView.class);
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_allocation, "field 'mTaskAllocation' and method 'onViewClicked'");
    target.mTaskAllocation = Utils.castView(view, R.id.task_allocation, "field 'mTaskAllocation'", TextView.class);
    taskAllocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mActivityWorkStreamDetail = Utils.findRequiredViewAsType(source, R.id.activity_work_stream_detail, "field 'mActivityWorkStreamDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.task_transform, "field 'mTaskTransform' and method 'onViewClicked'");
    target.mTaskTransform = Utils.castView(view, R.id.task_transform, "field 'mTaskTransform'", Button.class);
    taskTransformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete, "field 'mComplete' and method 'onViewClicked'");
    target.mComplete = Utils.castView(view, R.id.complete, "field 'mComplete'", Button.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkStreamDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mSearch = null;
    target.mHeadRightText = null;
    target.mHeadRightFramelayout = null;
    target.mWorkRv = null;
    target.mWorkStreamName = null;
    target.mWorkStreamStart = null;
    target.mWorkStreamEnd = null;
    target.mWorkStatus = null;
    target.mEditInstruction = null;
    target.mWorkPic = null;
    target.mCamera = null;
    target.mTaskAllocation = null;
    target.mActivityWorkStreamDetail = null;
    target.mTaskTransform = null;
    target.mComplete = null;

    // Removing the listeners ends the views' references to the activity, which each anonymous
    // listener holds through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    headRightTextView.setOnClickListener(null);
    headRightTextView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    taskAllocationView.setOnClickListener(null);
    taskAllocationView = null;
    taskTransformView.setOnClickListener(null);
    taskTransformView = null;
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
