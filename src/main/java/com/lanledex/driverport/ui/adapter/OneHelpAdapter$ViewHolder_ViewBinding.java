/*
 * Connects the address, time, image button and container fields of a OneHelpAdapter row holder to
 * views found by id in the row's source view. unbind nulls each field, but first clears the holder
 * reference, so calling it twice throws IllegalStateException.
 */
package com.lanledex.driverport.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class OneHelpAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OneHelpAdapter.ViewHolder target;

  @UiThread
  public OneHelpAdapter$ViewHolder_ViewBinding(OneHelpAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mVoiceBtn = Utils.findRequiredViewAsType(source, R.id.voice_btn, "field 'mVoiceBtn'", ImageView.class);
    // The mLayout field is read from the view with id history_container, whose name differs from
    // the field's.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.history_container, "field 'mLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneHelpAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddress = null;
    target.mTime = null;
    target.mVoiceBtn = null;
    target.mLayout = null;
  }
}
