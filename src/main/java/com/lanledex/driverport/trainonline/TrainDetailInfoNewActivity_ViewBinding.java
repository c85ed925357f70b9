/*
 * Binds fourteen views of TrainDetailInfoNewActivity onto its fields by id and sets them back to
 * null on unbind. Each lookup goes through Utils.findRequiredViewAsType, so binding fails at once
 * if any id is absent from the tree or has another view type. The quoted field name is used in
 * that error message.
 */
package com.lanledex.driverport.trainonline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class TrainDetailInfoNewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind. A null value marks the bindings as already
   * cleared.
   */
  private TrainDetailInfoNewActivity target;

  @UiThread
  public TrainDetailInfoNewActivity_ViewBinding(TrainDetailInfoNewActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs. Otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainDetailInfoNewActivity_ViewBinding(TrainDetailInfoNewActivity target, View source) {
    // Stores the target before any lookup, so unbind can later clear whatever fields this
    // constructor filled.
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'mTvTitleContent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mLlScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'mLlScore'", LinearLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mLlText = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'mLlText'", LinearLayout.class);
    target.mBtnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'mBtnStart'", Button.class);
    target.mLlVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'mLlVideo'", LinearLayout.class);
    target.mMianSfvId = Utils.findRequiredViewAsType(source, R.id.mian_sfv_id, "field 'mMianSfvId'", TextureView.class);
    target.mIvScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is read and nulled before the fields are cleared. A second unbind therefore
    // finds null and throws instead of silently repeating.
    TrainDetailInfoNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTvTitleContent = null;
    target.mTvTime = null;
    target.mTvStatus = null;
    target.mTvScore = null;
    target.mLlScore = null;
    target.mTvContent = null;
    target.mLlText = null;
    target.mBtnStart = null;
    target.mLlVideo = null;
    target.mMianSfvId = null;
    target.mIvScan = null;
  }
}
