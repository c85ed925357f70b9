/*
 * Connects a RiskCheckDescActivity to its layout: it finds the required title text view and back
 * image view and assigns them to the activity's fields. Clicks on the back view go through a
 * debouncing listener to the activity's onViewClicked. The one-argument constructor searches the
 * window's decor view. unbind nulls the fields and removes the listener.
 */
package com.lanledex.driverport.ui.activity.rish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class RiskCheckDescActivity_ViewBinding implements Unbinder {
  private RiskCheckDescActivity target;

  /**
   * Kept apart from the activity field so that unbind can still remove the click listener after
   * the activity's reference is cleared.
   */
  private View mIvBackView;

  @UiThread
  public RiskCheckDescActivity_ViewBinding(RiskCheckDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiskCheckDescActivity_ViewBinding(final RiskCheckDescActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    mIvBackView = view;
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
    RiskCheckDescActivity target = this.target;
    // A second unbind call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvBack = null;

    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
  }
}
