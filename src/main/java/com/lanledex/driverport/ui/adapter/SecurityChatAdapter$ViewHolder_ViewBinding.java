/*
 * Connects the single TransportTextView field of a SecurityChatAdapter row holder to the view with
 * id security_normal in the row's source view, and releases it in unbind. unbind nulls the holder
 * reference before the field, so a repeat call throws IllegalStateException.
 */
package com.lanledex.driverport.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;
import com.lanledex.driverport.ui.weight.TransportTextView;

public class SecurityChatAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SecurityChatAdapter.ViewHolder target;

  @UiThread
  public SecurityChatAdapter$ViewHolder_ViewBinding(SecurityChatAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mSecurityNormal = Utils.findRequiredViewAsType(source, R.id.security_normal, "field 'mSecurityNormal'", TransportTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityChatAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSecurityNormal = null;
  }
}
