/*
 * Binds the views of the BeforeDrivingCheckActivity layout to the activity's fields and sends
 * clicks on the back, camera and commit views to its onViewClicked method. The constructor finds
 * each view by id under a root view, casts it to the field's type and keeps the three clickable
 * views in fields. unbind later uses those fields to detach their listeners. unbind nulls the
 * target and every bound field, so it can run only once per binding; a second call throws.
 */
package com.lanledex.driverport.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class BeforeDrivingCheckActivity_ViewBinding implements Unbinder {
  private BeforeDrivingCheckActivity target;

  private View view2131296630;

  private View view2131296417;

  private View view2131296371;

  @UiThread
  public BeforeDrivingCheckActivity_ViewBinding(BeforeDrivingCheckActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeforeDrivingCheckActivity_ViewBinding(final BeforeDrivingCheckActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // Kept so unbind can remove this view's click listener.
    view2131296630 = view;
    // The debouncing listener collapses rapid repeat taps into one call of onViewClicked, which
    // then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step and need no field of their
    // own here.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ImageView.class);
    target.mHeadRightText = Utils.findRequiredViewAsType(source, R.id.head_right_text, "field 'mHeadRightText'", TextView.class);
    target.mHeadRightFramelayout = Utils.findRequiredViewAsType(source, R.id.head_right_framelayout, "field 'mHeadRightFramelayout'", FrameLayout.class);
    target.mTaskNum = Utils.findRequiredViewAsType(source, R.id.task_num, "field 'mTaskNum'", TextView.class);
    target.mCarNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'mCarNum'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", RecyclerView.class);
    target.mImageContainer = Utils.findRequiredViewAsType(source, R.id.image_container, "field 'mImageContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.camera, "field 'mCamera' and method 'onViewClicked'");
    target.mCamera = Utils.castView(view, R.id.camera, "field 'mCamera'", ImageView.class);
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "field 'mCommit' and method 'onViewClicked'");
    target.mCommit = Utils.castView(view, R.id.commit, "field 'mCommit'", Button.class);
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCheckContainer = Utils.findRequiredViewAsType(source, R.id.before_check_container, "field 'mCheckContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeforeDrivingCheckActivity target = this.target;
    // The target doubles as the "still bound" flag; a repeated unbind fails here before touching
    // any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that nothing after this line can reach the activity through the binding.
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mSearch = null;
    target.mHeadRightText = null;
    target.mHeadRightFramelayout = null;
    target.mTaskNum = null;
    target.mCarNum = null;
    target.mListView = null;
    target.mImageContainer = null;
    target.mCamera = null;
    target.mCommit = null;
    target.mCheckContainer = null;

    // Removing the listeners stops the kept views from calling back into an activity whose fields
    // are now null.
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
  }
}
