/*
 * Binds SosoRecorderListActivity's seven header and pager views to its fields and routes clicks on
 * the back icon and the header's right-hand text to onViewClicked. The constructor finds and
 * type-checks each id under the given root and keeps the two clicked views so unbind can remove
 * their listeners. unbind nulls the fields, detaches both listeners and throws if it is called a
 * second time.
 */
package com.lanledex.driverport.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class SosoRecorderListActivity_ViewBinding implements Unbinder {
  private SosoRecorderListActivity target;

  private View ivBackView;

  private View headRightTextView;

  @UiThread
  public SosoRecorderListActivity_ViewBinding(SosoRecorderListActivity target) {
    // Using the decor view searches the whole window, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SosoRecorderListActivity_ViewBinding(final SosoRecorderListActivity target,
      View source) {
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
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ImageView.class);
    // Here head_right_text gets a click listener, unlike in the settings binding, because this
    // activity lists it in its click handler.
    view = Utils.findRequiredView(source, R.id.head_right_text, "field 'mHeadRightText' and method 'onViewClicked'");
    target.mHeadRightText = Utils.castView(view, R.id.head_right_text, "field 'mHeadRightText'", TextView.class);
    headRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHeadRightFramelayout = Utils.findRequiredViewAsType(source, R.id.head_right_framelayout, "field 'mHeadRightFramelayout'", FrameLayout.class);
    // Both the tab layout and the pager are required; a layout missing either id fails here with
    // an error naming the field.
    target.mSosopaiTabLayout = Utils.findRequiredViewAsType(source, R.id.sosopai_tab_layout, "field 'mSosopaiTabLayout'", TabLayout.class);
    target.mSosopaiViewPager = Utils.findRequiredViewAsType(source, R.id.sosopai_view_pager, "field 'mSosopaiViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SosoRecorderListActivity target = this.target;
    // A second call throws instead of failing on the already nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mSearch = null;
    target.mHeadRightText = null;
    target.mHeadRightFramelayout = null;
    target.mSosopaiTabLayout = null;
    target.mSosopaiViewPager = null;

    // Detaching the listeners breaks the link from each view back to the activity that its
    // anonymous listener captured.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    headRightTextView.setOnClickListener(null);
    headRightTextView = null;
  }
}
