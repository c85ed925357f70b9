/*
 * Binds RecordDetailActivity's fields to the views in its layout by id and routes clicks on the
 * back button and the luyin image to onViewClicked. unbind nulls the fields, removes both
 * listeners and drops the activity reference. Construction must follow setting the content view,
 * and unbind may be called at most once.
 */
package com.lanledex.driverport.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class RecordDetailActivity_ViewBinding implements Unbinder {
  private RecordDetailActivity target;

  private View mIvBackView;

  /**
   * Holds the luyin view so unbind can clear exactly the listener set here.
   */
  private View mLuyinView;

  @UiThread
  public RecordDetailActivity_ViewBinding(RecordDetailActivity target) {
    // Searches from the decor view, which covers the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordDetailActivity_ViewBinding(final RecordDetailActivity target, View source) {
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
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ImageView.class);
    target.mHeadRightText = Utils.findRequiredViewAsType(source, R.id.head_right_text, "field 'mHeadRightText'", TextView.class);
    target.mHeadRightFramelayout = Utils.findRequiredViewAsType(source, R.id.head_right_framelayout, "field 'mHeadRightFramelayout'", FrameLayout.class);
    // Throws if R.id.luyin is missing, and castView then throws if the view found is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.luyin, "field 'mLuyin' and method 'onViewClicked'");
    target.mLuyin = Utils.castView(view, R.id.luyin, "field 'mLuyin'", ImageView.class);
    mLuyinView = view;
    // Debounced, so a quick double tap does not start two speaking calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mHistoryContainer only gets a field; no click handler is attached to it.
    target.mHistoryContainer = Utils.findRequiredViewAsType(source, R.id.history_container, "field 'mHistoryContainer'", LinearLayout.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the view references already
    // cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mSearch = null;
    target.mHeadRightText = null;
    target.mHeadRightFramelayout = null;
    target.mLuyin = null;
    target.mHistoryContainer = null;
    target.mAddress = null;
    target.mTime = null;

    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mLuyinView.setOnClickListener(null);
    mLuyinView = null;
  }
}
