/*
 * Connects NewSosoPaiActivity's ten view fields to the views in its layout, and sends clicks on
 * the back icon, the add-photo image and the commit button to onViewClicked. Views that get a
 * listener are also kept in private fields of this binding, so unbind can detach them after
 * clearing the activity's fields. unbind works once per binding, and a second call throws
 * IllegalStateException.
 */
package com.lanledex.driverport.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class NewSosoPaiActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the binding as already cleared.
   */
  private NewSosoPaiActivity target;

  private View backView;
  private View sosoImg4View;
  private View commitView;

  @UiThread
  public NewSosoPaiActivity_ViewBinding(NewSosoPaiActivity activity) {
    // Searches from the window's decor view, so any view in the activity's content can be found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public NewSosoPaiActivity_ViewBinding(final NewSosoPaiActivity target, View source) {
    this.target = target;

    View view;
    // Throws if iv_back is missing, and the message names the field and the handler method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach onViewClicked.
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
    target.mEtIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'mEtIntroduce'", EditText.class);
    // soso_img4 is bound both as a field, whose size the activity copies for each thumbnail, and
    // as a click target that opens the photo popup.
    view = Utils.findRequiredView(source, R.id.soso_img4, "field 'mSosoImg4' and method 'onViewClicked'");
    target.mSosoImg4 = Utils.castView(view, R.id.soso_img4, "field 'mSosoImg4'", ImageView.class);
    sosoImg4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlSosoPhoto = Utils.findRequiredViewAsType(source, R.id.ll_soso_photo, "field 'mLlSosoPhoto'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'mCommit' and method 'onViewClicked'");
    target.mCommit = Utils.castView(view, R.id.commit, "field 'mCommit'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Required because the activity anchors its photo popup on this container.
    target.mSosopaiContainer = Utils.findRequiredViewAsType(source, R.id.sosopai_container, "field 'mSosopaiContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSosoPaiActivity target = this.target;
    // A second unbind would otherwise fail below, because the stored views are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mSearch = null;
    target.mHeadRightText = null;
    target.mHeadRightFramelayout = null;
    target.mEtIntroduce = null;
    target.mSosoImg4 = null;
    target.mLlSosoPhoto = null;
    target.mCommit = null;
    target.mSosopaiContainer = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    sosoImg4View.setOnClickListener(null);
    sosoImg4View = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
