/*
 * Connects a MeFragment's eleven bound fields to the views of its layout and later detaches them,
 * using Butter Knife. The constructor finds each view by id and casts it to the field's type. For
 * the nine clickable views it also keeps the view locally and attaches a debouncing listener that
 * calls the fragment's onViewClicked with the tapped view. unbind clears the fragment's fields and
 * then the listeners, and it may run only once.
 */
package com.lanledex.driverport.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;
import com.lanledex.driverport.ui.weight.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to reject a second call.
   */
  private MeFragment target;

  /**
   * Views that received a listener, kept so that unbind can still reach them after it has nulled
   * the fragment's fields.
   */
  private View mPersonalHeadView;
  private View mPersonalLoginView;
  private View mPersonalPhoneView;
  private View mPersonalSosoPaiView;
  private View mPersonalRecorderView;
  private View mPersonalAccountView;
  private View mPersonalScoreView;
  private View mPersonalSettingView;
  private View mPersonalIntroduceView;

  /**
   * Requires the main thread. A missing id, or a view of another class, throws during binding, and
   * the quoted description names the field. A layout mismatch therefore shows up as soon as the
   * fragment binds.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.personal_head, "field 'mPersonalHead' and method 'onViewClicked'");
    target.mPersonalHead = Utils.castView(view, R.id.personal_head, "field 'mPersonalHead'", CircleImageView.class);
    mPersonalHeadView = view;
    // The listener holds target, so until unbind the head view keeps the fragment reachable.
    // Clicks that arrive before the re-enable posted after a previous click are dropped, and that
    // flag is shared by every DebouncingOnClickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_login, "field 'mPersonalLogin' and method 'onViewClicked'");
    target.mPersonalLogin = Utils.castView(view, R.id.personal_login, "field 'mPersonalLogin'", TextView.class);
    mPersonalLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_phone, "field 'mPersonalPhone' and method 'onViewClicked'");
    target.mPersonalPhone = Utils.castView(view, R.id.personal_phone, "field 'mPersonalPhone'", TextView.class);
    mPersonalPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_soso_pai, "field 'mPersonalSosoPai' and method 'onViewClicked'");
    target.mPersonalSosoPai = Utils.castView(view, R.id.personal_soso_pai, "field 'mPersonalSosoPai'", TextView.class);
    mPersonalSosoPaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recorder view is bound and given a listener here even though MeFragment.init hides it
    // afterwards.
    view = Utils.findRequiredView(source, R.id.personal_recorder, "field 'mPersonalRecorder' and method 'onViewClicked'");
    target.mPersonalRecorder = Utils.castView(view, R.id.personal_recorder, "field 'mPersonalRecorder'", TextView.class);
    mPersonalRecorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_account, "field 'mPersonalAccount' and method 'onViewClicked'");
    target.mPersonalAccount = Utils.castView(view, R.id.personal_account, "field 'mPersonalAccount'", TextView.class);
    mPersonalAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_score, "field 'mPersonalScore' and method 'onViewClicked'");
    target.mPersonalScore = Utils.castView(view, R.id.personal_score, "field 'mPersonalScore'", TextView.class);
    mPersonalScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_setting, "field 'mPersonalSetting' and method 'onViewClicked'");
    target.mPersonalSetting = Utils.castView(view, R.id.personal_setting, "field 'mPersonalSetting'", TextView.class);
    mPersonalSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_introduce, "field 'mPersonalIntroduce' and method 'onViewClicked'");
    target.mPersonalIntroduce = Utils.castView(view, R.id.personal_introduce, "field 'mPersonalIntroduce'", TextView.class);
    mPersonalIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll view and the root CoordinatorLayout are bound for field access only, with no
    // click handling.
    target.mPersonalScrollview = Utils.findRequiredViewAsType(source, R.id.personal_scrollview, "field 'mPersonalScrollview'", ScrollView.class);
    target.mMeFragment = Utils.findRequiredViewAsType(source, R.id.me_fragment, "field 'mMeFragment'", CoordinatorLayout.class);
  }

  /**
   * Reads and nulls target before anything else, so a repeated call fails with
   * IllegalStateException rather than running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the old views be collected after the fragment's view is destroyed.
    // From here on the fragment sees null in them.
    target.mPersonalHead = null;
    target.mPersonalLogin = null;
    target.mPersonalPhone = null;
    target.mPersonalSosoPai = null;
    target.mPersonalRecorder = null;
    target.mPersonalAccount = null;
    target.mPersonalScore = null;
    target.mPersonalSetting = null;
    target.mPersonalIntroduce = null;
    target.mPersonalScrollview = null;
    target.mMeFragment = null;

    // Each listener is removed through its stored view, which drops that view's captured reference
    // to the fragment. The stored view is then released.
    mPersonalHeadView.setOnClickListener(null);
    mPersonalHeadView = null;
    mPersonalLoginView.setOnClickListener(null);
    mPersonalLoginView = null;
    mPersonalPhoneView.setOnClickListener(null);
    mPersonalPhoneView = null;
    mPersonalSosoPaiView.setOnClickListener(null);
    mPersonalSosoPaiView = null;
    mPersonalRecorderView.setOnClickListener(null);
    mPersonalRecorderView = null;
    mPersonalAccountView.setOnClickListener(null);
    mPersonalAccountView = null;
    mPersonalScoreView.setOnClickListener(null);
    mPersonalScoreView = null;
    mPersonalSettingView.setOnClickListener(null);
    mPersonalSettingView = null;
    mPersonalIntroduceView.setOnClickListener(null);
    mPersonalIntroduceView = null;
  }
}
