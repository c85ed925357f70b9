/*
 * Binds SettingActivity's views to its fields and routes clicks on seven of them to its single
 * onViewClicked handler, using ButterKnife's lookup helpers. The constructor finds each id under
 * the given root, stores the typed view in the activity, and keeps a private reference to each
 * clickable view so unbind can detach its listener later. unbind reverses this once: it nulls the
 * activity's fields, removes the seven click listeners and drops the references; a second call
 * throws.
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

/**
 * Holds the activity until unbind; a null target marks the binding as already cleared.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity's own field holds the same
   * view cast to its type.
   */
  private View ivBackView;

  /**
   * Each of these View fields mirrors one clicked view, in the order the constructor binds them
   * and unbind releases them.
   */
  private View settingChangepwdView;

  private View settingAboutusView;

  private View settingFeedbackView;

  private View settingVersionView;

  private View settingVersionNewView;

  private View settingLoginOutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binding against the window's decor view searches every id across the whole activity layout,
    // so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error raised when R.id.iv_back is absent from the
    // layout, which stops binding at this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView, so a layout using another widget for
    // this id fails here rather than later.
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // dispatched, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method, so the activity tells the views apart by
        // view.getId().
        target.onViewClicked(p0);
      }
    });
    // These four header views are bound without listeners, so clicks on them are not routed to the
    // activity.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ImageView.class);
    target.mHeadRightText = Utils.findRequiredViewAsType(source, R.id.head_right_text, "field 'mHeadRightText'", TextView.class);
    target.mHeadRightFramelayout = Utils.findRequiredViewAsType(source, R.id.head_right_framelayout, "field 'mHeadRightFramelayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.setting_changepwd, "field 'mSettingChangepwd' and method 'onViewClicked'");
    target.mSettingChangepwd = Utils.castView(view, R.id.setting_changepwd, "field 'mSettingChangepwd'", TextView.class);
    settingChangepwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_aboutus, "field 'mSettingAboutus' and method 'onViewClicked'");
    target.mSettingAboutus = Utils.castView(view, R.id.setting_aboutus, "field 'mSettingAboutus'", TextView.class);
    settingAboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_feedback, "field 'mSettingFeedback' and method 'onViewClicked'");
    target.mSettingFeedback = Utils.castView(view, R.id.setting_feedback, "field 'mSettingFeedback'", TextView.class);
    settingFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_version, "field 'mSettingVersion' and method 'onViewClicked'");
    target.mSettingVersion = Utils.castView(view, R.id.setting_version, "field 'mSettingVersion'", TextView.class);
    settingVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_version_new, "field 'mSettingVersionNew' and method 'onViewClicked'");
    target.mSettingVersionNew = Utils.castView(view, R.id.setting_version_new, "field 'mSettingVersionNew'", TextView.class);
    settingVersionNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_login_out, "field 'mSettingLoginOut' and method 'onViewClicked'");
    // Unlike the other clickable rows, this one must be a Button.
    target.mSettingLoginOut = Utils.castView(view, R.id.setting_login_out, "field 'mSettingLoginOut'", Button.class);
    settingLoginOutView = view;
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
    SettingActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the null references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer keeps the activity reachable.
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mSearch = null;
    target.mHeadRightText = null;
    target.mHeadRightFramelayout = null;
    target.mSettingChangepwd = null;
    target.mSettingAboutus = null;
    target.mSettingFeedback = null;
    target.mSettingVersion = null;
    target.mSettingVersionNew = null;
    target.mSettingLoginOut = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // captures the activity and would keep it alive through its view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    settingChangepwdView.setOnClickListener(null);
    settingChangepwdView = null;
    settingAboutusView.setOnClickListener(null);
    settingAboutusView = null;
    settingFeedbackView.setOnClickListener(null);
    settingFeedbackView = null;
    settingVersionView.setOnClickListener(null);
    settingVersionView = null;
    settingVersionNewView.setOnClickListener(null);
    settingVersionNewView = null;
    settingLoginOutView.setOnClickListener(null);
    settingLoginOutView = null;
  }
}
