/*
 * Binds the views of the CameraActivity layout to the activity's fields and routes clicks on the
 * back, commit, camera and image views to its onViewClicked method. The constructor finds and
 * casts each view by id under a root and keeps the four clickable views in fields. unbind later
 * detaches their listeners and nulls the activity's bound fields. unbind works once per binding
 * and throws if called again.
 */
package com.lanledex.driverport.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  private View view2131296630;

  private View view2131296371;

  private View view2131296417;

  private View view2131296613;

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target) {
    // Binds against the window's decor view, which only holds the layout after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with this description naming the field and method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296630 = view;
    // Each tap on a clickable view reaches onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ImageView.class);
    target.mHeadRightText = Utils.findRequiredViewAsType(source, R.id.head_right_text, "field 'mHeadRightText'", TextView.class);
    target.mHeadRightFramelayout = Utils.findRequiredViewAsType(source, R.id.head_right_framelayout, "field 'mHeadRightFramelayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'mCommit' and method 'onViewClicked'");
    target.mCommit = Utils.castView(view, R.id.commit, "field 'mCommit'", Button.class);
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera, "field 'mCamera' and method 'onViewClicked'");
    target.mCamera = Utils.castView(view, R.id.camera, "field 'mCamera'", ImageView.class);
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image view is clickable here too, although the activity's handler does nothing for its
    // id.
    view = Utils.findRequiredView(source, R.id.image, "field 'mImage' and method 'onViewClicked'");
    target.mImage = Utils.castView(view, R.id.image, "field 'mImage'", ImageView.class);
    view2131296613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCameraContainer = Utils.findRequiredViewAsType(source, R.id.camera_container, "field 'mCameraContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraActivity target = this.target;
    // A null target marks a binding already cleared, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mSearch = null;
    target.mHeadRightText = null;
    target.mHeadRightFramelayout = null;
    target.mCommit = null;
    target.mCamera = null;
    target.mImage = null;
    target.mCameraContainer = null;

    // Listeners are removed from the kept views so they no longer call into the unbound activity.
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
  }
}
