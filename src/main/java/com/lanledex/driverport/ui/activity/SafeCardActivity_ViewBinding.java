/*
 * Attaches SafeCardActivity's header views and RecyclerView to its fields by id, and sends clicks
 * on the back button and the search icon to onViewClicked, which tells them apart by view id.
 * unbind clears the fields and both listeners and can run only once.
 */
package com.lanledex.driverport.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class SafeCardActivity_ViewBinding implements Unbinder {
  private SafeCardActivity target;

  private View mIvBackView;

  /**
   * Retained only so unbind can remove the search icon's listener.
   */
  private View mSearchView;

  @UiThread
  public SafeCardActivity_ViewBinding(SafeCardActivity target) {
    // Defaults the lookup root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeCardActivity_ViewBinding(final SafeCardActivity target, View source) {
    this.target = target;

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
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Unlike the other header views, which are only stored, the search icon gets both a field and
    // a click listener.
    view = Utils.findRequiredView(source, R.id.search, "field 'mSearch' and method 'onViewClicked'");
    target.mSearch = Utils.castView(view, R.id.search, "field 'mSearch'", ImageView.class);
    mSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHeadRightText = Utils.findRequiredViewAsType(source, R.id.head_right_text, "field 'mHeadRightText'", TextView.class);
    target.mHeadRightFramelayout = Utils.findRequiredViewAsType(source, R.id.head_right_framelayout, "field 'mHeadRightFramelayout'", FrameLayout.class);
    // Throws if the layout lacks safe_card_rv or if that view is not a RecyclerView.
    target.mSafeCardRv = Utils.findRequiredViewAsType(source, R.id.safe_card_rv, "field 'mSafeCardRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeCardActivity target = this.target;
    // target is cleared first, so a repeated call fails here rather than partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mSearch = null;
    target.mHeadRightText = null;
    target.mHeadRightFramelayout = null;
    target.mSafeCardRv = null;

    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mSearchView.setOnClickListener(null);
    mSearchView = null;
  }
}
