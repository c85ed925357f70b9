/*
 * Finds the five image and text views of one BaseSosoAdapter row and stores them in the holder's
 * fields. unbind clears those fields and may be called only once.
 */
package com.lanledex.driverport.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class BaseSosoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BaseSosoAdapter.ViewHolder target;

  @UiThread
  public BaseSosoAdapter$ViewHolder_ViewBinding(BaseSosoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks that id or holds a
    // view of another type.
    target.mIvSosoRecImg = Utils.findRequiredViewAsType(source, R.id.iv_soso_rec_img, "field 'mIvSosoRecImg'", ImageView.class);
    target.mIvSosoRecStatu = Utils.findRequiredViewAsType(source, R.id.iv_soso_rec_statu, "field 'mIvSosoRecStatu'", ImageView.class);
    target.mIvSosoRecComp = Utils.findRequiredViewAsType(source, R.id.iv_soso_rec_comp, "field 'mIvSosoRecComp'", ImageView.class);
    target.mTvSosoDetail = Utils.findRequiredViewAsType(source, R.id.tv_soso_detail, "field 'mTvSosoDetail'", TextView.class);
    target.mTvSosoTime = Utils.findRequiredViewAsType(source, R.id.tv_soso_time, "field 'mTvSosoTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSosoAdapter.ViewHolder target = this.target;
    // Setting target to null before clearing the fields makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's fields are cleared, because no listeners were set during binding.
    target.mIvSosoRecImg = null;
    target.mIvSosoRecStatu = null;
    target.mIvSosoRecComp = null;
    target.mTvSosoDetail = null;
    target.mTvSosoTime = null;
  }
}
