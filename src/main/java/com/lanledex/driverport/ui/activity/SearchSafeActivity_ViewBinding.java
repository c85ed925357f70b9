/*
 * Binds SearchSafeActivity's search box, hot-search grid, result list and back arrow into its
 * fields. Back-arrow clicks go through a debounced listener to the activity's parameterless
 * onViewClicked. unbind clears those fields and the one listener, and throws if it is called a
 * second time.
 */
package com.lanledex.driverport.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanledex.driverport.R;

public class SearchSafeActivity_ViewBinding implements Unbinder {
  private SearchSafeActivity target;

  private View ivBackView;

  @UiThread
  public SearchSafeActivity_ViewBinding(SearchSafeActivity target) {
    // The decor view is the lookup root, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchSafeActivity_ViewBinding(final SearchSafeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument handler, because the activity's onViewClicked takes no view.
        target.onViewClicked();
      }
    });
    target.mCarEditView = Utils.findRequiredViewAsType(source, R.id.car_edit_view, "field 'mCarEditView'", EditText.class);
    // Both lists are bound as fields only; the activity sets their adapters and listeners itself.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mXRv = Utils.findRequiredViewAsType(source, R.id.x_rv, "field 'mXRv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSafeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mCarEditView = null;
    target.mRecyclerView = null;
    target.mXRv = null;

    // Removing the listener drops the back arrow's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
