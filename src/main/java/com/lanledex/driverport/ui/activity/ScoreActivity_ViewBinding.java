/*
 * Binds ScoreActivity's header views, score text and convert button into its fields. The back
 * arrow and convert button each get a debounced click listener that calls onViewClicked with the
 * clicked view. unbind clears the fields and removes those two listeners, and it may run only
 * once.
 */
package com.lanledex.driverport.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class ScoreActivity_ViewBinding implements Unbinder {
  /**
   * This field is non-null between construction and unbind; unbind uses null to detect a second
   * call.
   */
  private ScoreActivity target;

  private View ivBackView;

  private View convertView;

  @UiThread
  public ScoreActivity_ViewBinding(ScoreActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreActivity_ViewBinding(final ScoreActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The search icon is bound as a field only; unlike the back arrow, it gets no click listener
    // here.
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ImageView.class);
    target.mHeadRightText = Utils.findRequiredViewAsType(source, R.id.head_right_text, "field 'mHeadRightText'", TextView.class);
    target.mHeadRightFramelayout = Utils.findRequiredViewAsType(source, R.id.head_right_framelayout, "field 'mHeadRightFramelayout'", FrameLayout.class);
    target.mScoreScore = Utils.findRequiredViewAsType(source, R.id.score_score, "field 'mScoreScore'", TextView.class);
    // findRequiredView throws with this description if score_convert is missing, and castView
    // throws if that view is not a Button.
    view = Utils.findRequiredView(source, R.id.score_convert, "field 'mScoreConvert' and method 'onViewClicked'");
    target.mScoreConvert = Utils.castView(view, R.id.score_convert, "field 'mScoreConvert'", Button.class);
    convertView = view;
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
    ScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mSearch = null;
    target.mHeadRightText = null;
    target.mHeadRightFramelayout = null;
    target.mScoreScore = null;
    target.mScoreConvert = null;

    // Only the two views that were given listeners are kept in fields, so only those two need
    // their listeners removed.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    convertView.setOnClickListener(null);
    convertView = null;
  }
}
