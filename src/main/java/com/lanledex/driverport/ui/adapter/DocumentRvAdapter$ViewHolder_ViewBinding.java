/*
 * Connects a document row holder's three text views to views found by id in the row, and nulls
 * them on unbind. Lookup happens once per holder, in the constructor. Unbind clears its target
 * first, so a repeated call throws instead of nulling the fields twice.
 */
package com.lanledex.driverport.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class DocumentRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DocumentRvAdapter.ViewHolder target;

  @UiThread
  public DocumentRvAdapter$ViewHolder_ViewBinding(DocumentRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, and names the field in
    // the message.
    target.mDocumentsSubordinate = Utils.findRequiredViewAsType(source, R.id.documents_subordinate, "field 'mDocumentsSubordinate'", TextView.class);
    target.mDocumentsName = Utils.findRequiredViewAsType(source, R.id.documents_name, "field 'mDocumentsName'", TextView.class);
    target.mOverDate = Utils.findRequiredViewAsType(source, R.id.over_date, "field 'mOverDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentRvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDocumentsSubordinate = null;
    target.mDocumentsName = null;
    target.mOverDate = null;
  }
}
