/*
 * Connects a NewNoticeFragment to its layout: the constructor finds seven views by id in the given
 * source view, checks each against its widget type and writes it straight into the matching
 * fragment field, and unbind nulls those fields again so the fragment stops referencing the views.
 * Because the fields are assigned directly from this class, they cannot be private.
 */
package com.lanledex.driverport.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class NewNoticeFragment_ViewBinding implements Unbinder {
  private NewNoticeFragment target;

  @UiThread
  public NewNoticeFragment_ViewBinding(NewNoticeFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so a layout mismatch shows up here rather than as a later null.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ImageView.class);
    target.mHeadRightText = Utils.findRequiredViewAsType(source, R.id.head_right_text, "field 'mHeadRightText'", TextView.class);
    target.mHeadRightFramelayout = Utils.findRequiredViewAsType(source, R.id.head_right_framelayout, "field 'mHeadRightFramelayout'", FrameLayout.class);
    target.mNoticeTabLayout = Utils.findRequiredViewAsType(source, R.id.notice_tab_layout, "field 'mNoticeTabLayout'", TabLayout.class);
    target.mNoticeViewPager = Utils.findRequiredViewAsType(source, R.id.notice_view_pager, "field 'mNoticeViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewNoticeFragment target = this.target;
    // Clearing target before the fields means a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mSearch = null;
    target.mHeadRightText = null;
    target.mHeadRightFramelayout = null;
    target.mNoticeTabLayout = null;
    target.mNoticeViewPager = null;
  }
}
