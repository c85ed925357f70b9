/*
 * Connects ChangePwdActivity's fields to views in its layout and sends clicks on the back icon and
 * the submit button to onViewClicked. The constructor looks up each view by id inside source and
 * casts it to the field's type. A missing view or a wrong type throws, with the quoted field
 * description in the message. The back and submit views are kept so unbind can remove their
 * listeners. unbind clears everything and may run only once.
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
 * Implementing Unbinder lets the owner undo the bindings with a single unbind call when the
 * activity is torn down.
 */
public class ChangePwdActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind. unbind uses it to detect a second call.
   */
  private ChangePwdActivity target;

  /**
   * Only the two clickable views are kept, because they alone carry listeners that must be removed
   * later.
   */
  private View mIvBackView;
  private View mChangePwdSubmitView;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    // The one-argument form searches the whole window's decor view, so it only works after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    // The description text appears only in the exception thrown when the id is not found or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    mIvBackView = view;
    // DebouncingOnClickListener ignores a click that comes before the previous debounced click has
    // been handled, so a fast double tap does not call onViewClicked twice.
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
    target.mChangePwdOld = Utils.findRequiredViewAsType(source, R.id.change_pwd_old, "field 'mChangePwdOld'", EditText.class);
    target.mChangePwdNew = Utils.findRequiredViewAsType(source, R.id.change_pwd_new, "field 'mChangePwdNew'", EditText.class);
    target.mChangePwdNewAgain = Utils.findRequiredViewAsType(source, R.id.change_pwd_new_again, "field 'mChangePwdNewAgain'", EditText.class);
    // The submit button uses the same lookup-then-cast pattern as the back icon because it needs
    // both a field and a listener.
    view = Utils.findRequiredView(source, R.id.change_pwd_submit, "field 'mChangePwdSubmit' and method 'onViewClicked'");
    target.mChangePwdSubmit = Utils.castView(view, R.id.change_pwd_submit, "field 'mChangePwdSubmit'", Button.class);
    mChangePwdSubmitView = view;
    // Clicks on submit go through the same onViewClicked switch as the back icon and are told
    // apart by view id.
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
    // target is copied to a local and then the field is nulled, so a second unbind reaches the
    // throw instead of clearing again.
    ChangePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so any later use fails with
    // a NullPointerException instead of acting on a dead layout.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mSearch = null;
    target.mHeadRightText = null;
    target.mHeadRightFramelayout = null;
    target.mChangePwdOld = null;
    target.mChangePwdNew = null;
    target.mChangePwdNewAgain = null;
    target.mChangePwdSubmit = null;

    // The listeners hold references to target, so they are removed before the saved views are
    // dropped.
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mChangePwdSubmitView.setOnClickListener(null);
    mChangePwdSubmitView = null;
  }
}
