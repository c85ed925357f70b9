/*
 * Connects the two text fields of a NoticeListAdapter row holder to views found by id in the given
 * source view, and releases them again. unbind clears the holder reference before nulling the
 * fields, so a second call finds it null and throws IllegalStateException.
 */
package com.lanledex.driverport.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class NoticeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NoticeListAdapter.ViewHolder target;

  @UiThread
  public NoticeListAdapter$ViewHolder_ViewBinding(NoticeListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup fails at bind time when source has no view with this id.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDesc = null;
  }
}
