/*
 * Connects the activity's bound view fields to the views in its layout. The constructor looks each
 * id up in the given root view, or in the window's decor view when only the activity is passed,
 * and assigns it with a checked type. unbind clears those fields and the stored target, and a
 * second unbind throws IllegalStateException.
 */
package com.lanledex.driverport.trainonline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class TrainTestActivity_ViewBinding implements Unbinder {
  private TrainTestActivity target;

  @UiThread
  public TrainTestActivity_ViewBinding(TrainTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainTestActivity_ViewBinding(TrainTestActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when an id is missing or the view has
    // another type, so a layout mismatch shows up here at bind time.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    target.mBtnPost = Utils.findRequiredViewAsType(source, R.id.btn_post, "field 'mBtnPost'", Button.class);
    target.mMianSfvId = Utils.findRequiredViewAsType(source, R.id.mian_sfv_id, "field 'mMianSfvId'", SurfaceView.class);
    target.mIvScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mBtnCancel = null;
    target.mBtnPost = null;
    target.mMianSfvId = null;
    target.mIvScan = null;
  }
}
