/*
 * Wires the seven text views of one transport-task row to its holder's fields by id and clears
 * them again. The constructor resolves every id in the row view, casting each to TextView; unbind
 * may run only once.
 */
package com.lanledex.driverport.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class TransportRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TransportRvAdapter.ViewHolder target;

  @UiThread
  public TransportRvAdapter$ViewHolder_ViewBinding(TransportRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id stops binding with an exception whose message names the field, such as
    // 'mTaskNum'.
    target.mTaskNum = Utils.findRequiredViewAsType(source, R.id.task_num, "field 'mTaskNum'", TextView.class);
    target.mInitiateStation = Utils.findRequiredViewAsType(source, R.id.initiate_station, "field 'mInitiateStation'", TextView.class);
    target.mEndStation = Utils.findRequiredViewAsType(source, R.id.end_station, "field 'mEndStation'", TextView.class);
    target.mTaskStatus = Utils.findRequiredViewAsType(source, R.id.task_status, "field 'mTaskStatus'", TextView.class);
    target.mTextDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'mTextDate'", TextView.class);
    target.mTextBody = Utils.findRequiredViewAsType(source, R.id.text_body, "field 'mTextBody'", TextView.class);
    target.mTextWeight = Utils.findRequiredViewAsType(source, R.id.text_weight, "field 'mTextWeight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransportRvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields means a second call fails the check above instead of
    // touching the holder.
    this.target = null;

    // Clearing every field lets the row views be released while the holder object lives on.
    target.mTaskNum = null;
    target.mInitiateStation = null;
    target.mEndStation = null;
    target.mTaskStatus = null;
    target.mTextDate = null;
    target.mTextBody = null;
    target.mTextWeight = null;
  }
}
