/*
 * Wires a DrivingFragment's views to its fields and click handling through Butter Knife, and
 * releases them again. The constructor looks up each view by id in the given root and casts it to
 * the field's type. It stores each view on the fragment, and twelve of them also get a debouncing
 * click listener. Every listener forwards to the fragment's single onViewClicked, which tells the
 * views apart by id. unbind must run once, after the constructor, when the fragment's views go
 * away: it nulls the fragment's fields and detaches the listeners.
 */
package com.lanledex.driverport.ui.fragment;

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
import com.lanledex.driverport.ui.weight.WarnItemView;

public class DrivingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set in the constructor and cleared by unbind, which treats null here as
   * proof that it already ran.
   */
  private DrivingFragment target;

  /**
   * Each of these holds a view that got a click listener. unbind nulls the fragment's own fields
   * before it removes listeners, so it needs these copies to reach the views.
   */
  private View mEleTransportView;
  private View mCarLogView;
  private View mSecurityCardView;
  private View mHelpOneView;
  private View mFixCarView;
  private View mViolationView;
  private View mPayThroughView;
  private View mSignInView;
  private View mCarJiayouView;
  private View mDayStudyView;
  private View mTrainOnlineView;
  private View mIvNoticeView;

  /**
   * Must run on the main thread. Every lookup is required: a missing id, or a view of the wrong
   * class, throws while binding. The quoted description names the field in that error, so a layout
   * mismatch fails here rather than as a later null.
   */
  @UiThread
  public DrivingFragment_ViewBinding(final DrivingFragment target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ImageView.class);
    target.mHeadRightText = Utils.findRequiredViewAsType(source, R.id.head_right_text, "field 'mHeadRightText'", TextView.class);
    target.mHeadRightFramelayout = Utils.findRequiredViewAsType(source, R.id.head_right_framelayout, "field 'mHeadRightFramelayout'", FrameLayout.class);
    // Reused for each clickable view. The untyped view is found first so that the same object can
    // be cast into the field, remembered for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ele_transport, "field 'mEleTransport' and method 'onViewClicked'");
    target.mEleTransport = Utils.castView(view, R.id.ele_transport, "field 'mEleTransport'", WarnItemView.class);
    mEleTransportView = view;
    // The anonymous listener captures target, so this view keeps the fragment reachable until
    // unbind removes it. After a click the listener posts a re-enable to the main thread and drops
    // clicks that come before it runs. That flag is shared by all DebouncingOnClickListeners, so a
    // quick tap on another bound view can be dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_log, "field 'mCarLog' and method 'onViewClicked'");
    target.mCarLog = Utils.castView(view, R.id.car_log, "field 'mCarLog'", WarnItemView.class);
    mCarLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.security_card, "field 'mSecurityCard' and method 'onViewClicked'");
    target.mSecurityCard = Utils.castView(view, R.id.security_card, "field 'mSecurityCard'", WarnItemView.class);
    mSecurityCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_one, "field 'mHelpOne' and method 'onViewClicked'");
    target.mHelpOne = Utils.castView(view, R.id.help_one, "field 'mHelpOne'", WarnItemView.class);
    mHelpOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fix_car, "field 'mFixCar' and method 'onViewClicked'");
    target.mFixCar = Utils.castView(view, R.id.fix_car, "field 'mFixCar'", WarnItemView.class);
    mFixCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.violation, "field 'mViolation' and method 'onViewClicked'");
    target.mViolation = Utils.castView(view, R.id.violation, "field 'mViolation'", WarnItemView.class);
    mViolationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_through, "field 'mPayThrough' and method 'onViewClicked'");
    target.mPayThrough = Utils.castView(view, R.id.pay_through, "field 'mPayThrough'", WarnItemView.class);
    mPayThroughView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in, "field 'mSignIn' and method 'onViewClicked'");
    target.mSignIn = Utils.castView(view, R.id.sign_in, "field 'mSignIn'", WarnItemView.class);
    mSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_jiayou, "field 'mCarJiayou' and method 'onViewClicked'");
    target.mCarJiayou = Utils.castView(view, R.id.car_jiayou, "field 'mCarJiayou'", WarnItemView.class);
    mCarJiayouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.day_study, "field 'mDayStudy' and method 'onViewClicked'");
    target.mDayStudy = Utils.castView(view, R.id.day_study, "field 'mDayStudy'", WarnItemView.class);
    mDayStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_online, "field 'mTrainOnline' and method 'onViewClicked'");
    target.mTrainOnline = Utils.castView(view, R.id.train_online, "field 'mTrainOnline'", WarnItemView.class);
    mTrainOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mEmpty2 and mDrivingRv are bound without a listener, so taps on them never reach
    // onViewClicked and unbind has nothing to detach for them.
    target.mEmpty2 = Utils.findRequiredViewAsType(source, R.id.empty2, "field 'mEmpty2'", WarnItemView.class);
    target.mDrivingRv = Utils.findRequiredViewAsType(source, R.id.driving_rv, "field 'mDrivingRv'", RecyclerView.class);
    // The notice icon gets the same lookup, listener and saved view as the WarnItemView rows, but
    // it is cast to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_notice, "field 'mIvNotice' and method 'onViewClicked'");
    target.mIvNotice = Utils.castView(view, R.id.iv_notice, "field 'mIvNotice'", ImageView.class);
    mIvNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain text field with no click handling, bound last.
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
  }

  /**
   * Works once per binding: target is read, checked and nulled before any other step, so a second
   * call throws IllegalStateException instead of running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    DrivingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all twenty fields stops the fragment from holding the old view tree after its views
    // are destroyed. Any fragment code that reads these fields afterwards gets null.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mSearch = null;
    target.mHeadRightText = null;
    target.mHeadRightFramelayout = null;
    target.mEleTransport = null;
    target.mCarLog = null;
    target.mSecurityCard = null;
    target.mHelpOne = null;
    target.mFixCar = null;
    target.mViolation = null;
    target.mPayThrough = null;
    target.mSignIn = null;
    target.mCarJiayou = null;
    target.mDayStudy = null;
    target.mTrainOnline = null;
    target.mEmpty2 = null;
    target.mDrivingRv = null;
    target.mIvNotice = null;
    target.mTvNum = null;

    // Listeners are removed through the saved views because the fragment's fields are already
    // cleared. This drops each view's captured reference to the fragment, and then the saved view
    // is released too.
    mEleTransportView.setOnClickListener(null);
    mEleTransportView = null;
    mCarLogView.setOnClickListener(null);
    mCarLogView = null;
    mSecurityCardView.setOnClickListener(null);
    mSecurityCardView = null;
    mHelpOneView.setOnClickListener(null);
    mHelpOneView = null;
    mFixCarView.setOnClickListener(null);
    mFixCarView = null;
    mViolationView.setOnClickListener(null);
    mViolationView = null;
    mPayThroughView.setOnClickListener(null);
    mPayThroughView = null;
    mSignInView.setOnClickListener(null);
    mSignInView = null;
    mCarJiayouView.setOnClickListener(null);
    mCarJiayouView = null;
    mDayStudyView.setOnClickListener(null);
    mDayStudyView = null;
    mTrainOnlineView.setOnClickListener(null);
    mTrainOnlineView = null;
    mIvNoticeView.setOnClickListener(null);
    mIvNoticeView = null;
  }
}
