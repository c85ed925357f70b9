/*
 * Connects an AboutUs instance to its views. The constructor looks up each annotated view by id,
 * checks its class, and stores it in the matching field. It also sends back-arrow clicks through a
 * debounced listener to onViewClicked. unbind reverses all of this and may run only once per
 * binding; a second call throws.
 */
package com.lanledex.driverport.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class AboutUs_ViewBinding implements Unbinder {
  private AboutUs target;

  /**
   * Kept so that unbind can detach the click listener after the target's own field has been
   * cleared.
   */
  private View ivBackView;

  @UiThread
  public AboutUs_ViewBinding(AboutUs target) {
    // The activity's decor view is the search root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUs_ViewBinding(final AboutUs target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming both the field and the method if the layout has no view with
    // this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ImageView.class);
    target.mHeadRightText = Utils.findRequiredViewAsType(source, R.id.head_right_text, "field 'mHeadRightText'", TextView.class);
    target.mHeadRightFramelayout = Utils.findRequiredViewAsType(source, R.id.head_right_framelayout, "field 'mHeadRightFramelayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUs target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call hit the check above.
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mSearch = null;
    target.mHeadRightText = null;
    target.mHeadRightFramelayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
