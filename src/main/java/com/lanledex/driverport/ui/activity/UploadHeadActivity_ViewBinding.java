/*
 * Binds the upload screen's back arrow, title and head image into the activity. It routes clicks
 * on the head image and on the commit button to onViewClicked(View), which switches on the view's
 * id. unbind clears the fields and removes both listeners, and only one call is allowed.
 */
package com.lanledex.driverport.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;
import com.lanledex.driverport.ui.weight.CircleImageView;

public class UploadHeadActivity_ViewBinding implements Unbinder {
  private UploadHeadActivity target;

  /**
   * Head-image view, kept so unbind can remove its listener.
   */
  private View view2131297113;

  /**
   * Commit button; the activity has no field for it, so this reference exists only for unbind.
   */
  private View view2131297112;

  @UiThread
  public UploadHeadActivity_ViewBinding(UploadHeadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadHeadActivity_ViewBinding(final UploadHeadActivity target, View source) {
    this.target = target;

    View view;
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upload_head_img, "field 'mHeadImg' and method 'onViewClicked'");
    target.mHeadImg = Utils.castView(view, R.id.upload_head_img, "field 'mHeadImg'", CircleImageView.class);
    view2131297113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the listener is attached here, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.upload_commit, "method 'onViewClicked'");
    view2131297112 = view;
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
    UploadHeadActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of touching them
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mHeadImg = null;

    // The listeners capture target, so they are detached to stop the views from keeping the
    // activity reachable.
    view2131297113.setOnClickListener(null);
    view2131297113 = null;
    view2131297112.setOnClickListener(null);
    view2131297112 = null;
  }
}
