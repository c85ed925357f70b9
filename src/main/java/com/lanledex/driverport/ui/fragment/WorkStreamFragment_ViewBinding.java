/*
 * Binds the fragment's header and list views into its fields and routes clicks on the header right
 * text to onViewClicked. The constructor finds each required view by id in the source view and
 * casts it to the field's type. It also keeps the clicked view so that unbind can later clear
 * every field and detach the listener. unbind must run only once per binding.
 */
package com.lanledex.driverport.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanledex.driverport.R;

public class WorkStreamFragment_ViewBinding implements Unbinder {
  private WorkStreamFragment target;

  /**
   * Holds the header right text view so that unbind can remove its click listener.
   */
  private View view2131296601;

  @UiThread
  public WorkStreamFragment_ViewBinding(final WorkStreamFragment target, View source) {
    this.target = target;

    View view;
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ImageView.class);
    // Looked up untyped first so the same view can be cast into the field and also given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.head_right_text, "field 'mHeadRightText' and method 'onViewClicked'");
    target.mHeadRightText = Utils.castView(view, R.id.head_right_text, "field 'mHeadRightText'", TextView.class);
    view2131296601 = view;
    // Butter Knife's debouncing listener ignores a click that arrives just after one already
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mHeadRightFramelayout = Utils.findRequiredViewAsType(source, R.id.head_right_framelayout, "field 'mHeadRightFramelayout'", FrameLayout.class);
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mXRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkStreamFragment target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mSearch = null;
    target.mHeadRightText = null;
    target.mHeadRightFramelayout = null;
    target.mXRecyclerView = null;

    // Detaching the listener stops the view from keeping a reference to the fragment after
    // unbinding.
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
  }
}
