/*
 * Connects NewThroughActivity's view fields to the views of its layout and sends clicks on the
 * back arrow and the commit button to its onViewClicked. The constructor looks up each view by id
 * in the given root, casts it to the field's type and assigns it. unbind reverses this by clearing
 * every field and both listeners. The binding can be unbound only once, and the target's fields
 * are null afterwards.
 */
package com.lanledex.driverport.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

/**
 * Binds NewThroughActivity's fields; back and commit go to its onViewClicked(View).
 */
public class NewThroughActivity_ViewBinding implements Unbinder {
  private NewThroughActivity target;

  private View backView;

  private View commitView;

  @UiThread
  public NewThroughActivity_ViewBinding(NewThroughActivity target) {
    // With no root given, views are searched from the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewThroughActivity_ViewBinding(final NewThroughActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error built from this description, naming the field and the
    // method, when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.commit, "field 'mCommit' and method 'onViewClicked'");
    target.mCommit = Utils.castView(view, R.id.commit, "field 'mCommit'", Button.class);
    // The view is kept so that unbind can remove its listener later.
    commitView = view;
    // The debouncing listener drops a second click that arrives before the main thread has run
    // again, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mChePai = Utils.findRequiredViewAsType(source, R.id.che_pai, "field 'mChePai'", EditText.class);
    target.mTotalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'mTotalMoney'", EditText.class);
    target.mPiaoNum = Utils.findRequiredViewAsType(source, R.id.piao_num, "field 'mPiaoNum'", EditText.class);
    target.mEndStation = Utils.findRequiredViewAsType(source, R.id.end_station, "field 'mEndStation'", EditText.class);
    target.mStartStation = Utils.findRequiredViewAsType(source, R.id.start_station, "field 'mStartStation'", EditText.class);
    target.mHeadRightFramelayout = Utils.findRequiredViewAsType(source, R.id.head_right_framelayout, "field 'mHeadRightFramelayout'", FrameLayout.class);
    target.mHeadRightText = Utils.findRequiredViewAsType(source, R.id.head_right_text, "field 'mHeadRightText'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewThroughActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommit = null;
    target.mChePai = null;
    target.mTotalMoney = null;
    target.mPiaoNum = null;
    target.mEndStation = null;
    target.mStartStation = null;
    target.mHeadRightFramelayout = null;
    target.mHeadRightText = null;
    target.mSearch = null;
    target.mIvBack = null;
    target.mTvTitle = null;

    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
