/*
 * Binds the vehicle-selection screen's views to the fields of a CarNumSelectActivity and connects
 * three tap targets to its onViewClicked: the back icon, the header's right-hand text and the
 * search icon. The activity's switch on view id tells these apart. The search text field is bound
 * without a listener; the activity adds its keyboard action listener itself. unbind clears all
 * eight fields and the three listeners, and it must be called only once.
 */
package com.lanledex.driverport.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class CarNumSelectActivity_ViewBinding implements Unbinder {
  private CarNumSelectActivity target;

  private View ivBackView;

  private View headRightTextView;

  /**
   * Kept so unbind can remove the search icon's listener after the activity's mSearchImg field has
   * been set to null.
   */
  private View searchImgView;

  @UiThread
  public CarNumSelectActivity_ViewBinding(CarNumSelectActivity target) {
    // Looks views up in the window's decor view, which contains them only once the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarNumSelectActivity_ViewBinding(final CarNumSelectActivity target, View source) {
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
    // findRequiredViewAsType does the lookup and the cast in one call. It fails if search_edit is
    // missing or is not an EditText.
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mSearchEdit'", EditText.class);
    // The search icon gets a listener like the header buttons, so tapping it reaches the same
    // onViewClicked and starts a search.
    view = Utils.findRequiredView(source, R.id.search_img, "field 'mSearchImg' and method 'onViewClicked'");
    target.mSearchImg = Utils.castView(view, R.id.search_img, "field 'mSearchImg'", ImageView.class);
    searchImgView = view;
    // The debouncing listener filters out rapid repeat taps, so one quick double tap on the search
    // icon does not send the same search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearchRv = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'mSearchRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarNumSelectActivity target = this.target;
    // Throws on a repeat call, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mSearch = null;
    target.mHeadRightText = null;
    target.mHeadRightFramelayout = null;
    target.mSearchEdit = null;
    target.mSearchImg = null;
    target.mSearchRv = null;

    // Each listener captured the activity as target, so removing the listeners here lets the
    // binding stop referring to it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    headRightTextView.setOnClickListener(null);
    headRightTextView = null;
    searchImgView.setOnClickListener(null);
    searchImgView = null;
  }
}
