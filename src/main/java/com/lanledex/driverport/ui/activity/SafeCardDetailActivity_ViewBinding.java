/*
 * Binds the views of SafeCardDetailActivity's layout into its fields, sends clicks on the back
 * arrow and search icon to its onViewClicked method, and undoes both in unbind. The constructor
 * looks up each id under the given root and assigns the cast view to the activity field. The two
 * clickable views are also kept in fields here, so unbind can still remove their listeners after
 * it has cleared the activity's references.
 */
package com.lanledex.driverport.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class SafeCardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; a null value here means the bindings were
   * already cleared.
   */
  private SafeCardDetailActivity target;

  private View ivBackView;

  private View searchView;

  @UiThread
  public SafeCardDetailActivity_ViewBinding(SafeCardDetailActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be attached to
    // the window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeCardDetailActivity_ViewBinding(final SafeCardDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this description when the id is absent, so a
    // layout without iv_back makes binding fail rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks. Both the back arrow and the search icon
    // pass the clicked view to the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'mSearch' and method 'onViewClicked'");
    target.mSearch = Utils.castView(view, R.id.search, "field 'mSearch'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHeadRightText = Utils.findRequiredViewAsType(source, R.id.head_right_text, "field 'mHeadRightText'", TextView.class);
    target.mHeadRightFramelayout = Utils.findRequiredViewAsType(source, R.id.head_right_framelayout, "field 'mHeadRightFramelayout'", FrameLayout.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mCnName = Utils.findRequiredViewAsType(source, R.id.cn_name, "field 'mCnName'", TextView.class);
    target.mEnName = Utils.findRequiredViewAsType(source, R.id.en_name, "field 'mEnName'", TextView.class);
    target.mUnNum = Utils.findRequiredViewAsType(source, R.id.un_num, "field 'mUnNum'", TextView.class);
    target.mGoodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'mGoodsNum'", TextView.class);
    target.mDangerContent = Utils.findRequiredViewAsType(source, R.id.danger_content, "field 'mDangerContent'", TextView.class);
    target.mDangerDeal = Utils.findRequiredViewAsType(source, R.id.danger_deal, "field 'mDangerDeal'", TextView.class);
    target.mFirstDeal = Utils.findRequiredViewAsType(source, R.id.first_deal, "field 'mFirstDeal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeCardDetailActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mSearch = null;
    target.mHeadRightText = null;
    target.mHeadRightFramelayout = null;
    target.mType = null;
    target.mCnName = null;
    target.mEnName = null;
    target.mUnNum = null;
    target.mGoodsNum = null;
    target.mDangerContent = null;
    target.mDangerDeal = null;
    target.mFirstDeal = null;

    // The listeners are removed because each anonymous listener captures the activity and would
    // otherwise stay reachable from the view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
