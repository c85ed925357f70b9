/*
 * Binds AccountAcrivity's header and account views by id, checking each view's class. Back-arrow
 * clicks go through a debounced listener to onViewClicked. unbind nulls all eight fields, removes
 * the back-arrow listener and marks the binding as cleared, so it must be called at most once.
 */
package com.lanledex.driverport.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class AccountAcrivity_ViewBinding implements Unbinder {
  private AccountAcrivity target;

  /**
   * Holds the back arrow separately, because unbind clears the target's field before it removes
   * the listener.
   */
  private View ivBackView;

  @UiThread
  public AccountAcrivity_ViewBinding(AccountAcrivity target) {
    // The decor view makes the whole window the root for every id lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountAcrivity_ViewBinding(final AccountAcrivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ImageView.class);
    target.mHeadRightText = Utils.findRequiredViewAsType(source, R.id.head_right_text, "field 'mHeadRightText'", TextView.class);
    target.mHeadRightFramelayout = Utils.findRequiredViewAsType(source, R.id.head_right_framelayout, "field 'mHeadRightFramelayout'", FrameLayout.class);
    target.mAccountBalance = Utils.findRequiredViewAsType(source, R.id.account_balance, "field 'mAccountBalance'", TextView.class);
    // account_balance_layout must be a LinearLayout; any other widget type there makes the type
    // check throw.
    target.mAccountBalanceLayout = Utils.findRequiredViewAsType(source, R.id.account_balance_layout, "field 'mAccountBalanceLayout'", LinearLayout.class);
    target.mAccountBankCard = Utils.findRequiredViewAsType(source, R.id.account_bank_card, "field 'mAccountBankCard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountAcrivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeat call reaches the exception above.
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mSearch = null;
    target.mHeadRightText = null;
    target.mHeadRightFramelayout = null;
    target.mAccountBalance = null;
    target.mAccountBalanceLayout = null;
    target.mAccountBankCard = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
