/*
 * Binds the view fields of a TopicTestActivity to views found under a root view, and sends clicks
 * on its previous, submit and next text views to the activity's onViewClicked. unbind undoes this.
 * The constructor fills the fields and keeps the three clickable views so that unbind can detach
 * their listeners. unbind may run only once per binding.
 */
package com.lanledex.driverport.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class TopicTestActivity_ViewBinding implements Unbinder {
  private TopicTestActivity target;

  private View view2131297081;

  private View view2131297091;

  private View view2131297076;

  @UiThread
  public TopicTestActivity_ViewBinding(TopicTestActivity target) {
    // When only the activity is given, lookups start from the window's decor view, so the
    // activity's content must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicTestActivity_ViewBinding(final TopicTestActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description when the id is absent or the view has
    // another type.
    target.mChTopicTest = Utils.findRequiredViewAsType(source, R.id.ch_topic_test, "field 'mChTopicTest'", Chronometer.class);
    target.mTvTitleCeshi = Utils.findRequiredViewAsType(source, R.id.tv_title_ceshi, "field 'mTvTitleCeshi'", TextView.class);
    target.mTopicPager = Utils.findRequiredViewAsType(source, R.id.topic_pager, "field 'mTopicPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_pre, "field 'mTvPre' and method 'onViewClicked'");
    target.mTvPre = Utils.castView(view, R.id.tv_pre, "field 'mTvPre'", TextView.class);
    view2131297081 = view;
    // All three listeners forward to the same method, which must tell the buttons apart by the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view2131297091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    view2131297076 = view;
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
    TopicTestActivity target = this.target;
    // Clearing target first makes a second call throw here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChTopicTest = null;
    target.mTvTitleCeshi = null;
    target.mTopicPager = null;
    target.mTvPre = null;
    target.mTvSubmit = null;
    target.mTvNext = null;

    // Detaching the listeners drops the anonymous listeners, which hold the activity through the
    // captured target.
    view2131297081.setOnClickListener(null);
    view2131297081 = null;
    view2131297091.setOnClickListener(null);
    view2131297091 = null;
    view2131297076.setOnClickListener(null);
    view2131297076 = null;
  }
}
