/*
 * Connects a NewAccidentActivity to the views in its layout. The constructor looks up each
 * required view by id, stores it in the matching field of the target, and gives five of them a
 * debouncing click listener that forwards to target.onViewClicked: the back, camera, commit, car
 * number selector and time views. Those five views are also kept in this object's own fields so
 * that unbind can detach their listeners. unbind may run only once after construction; it nulls
 * every field the constructor filled and clears those listeners.
 */
package com.lanledex.driverport.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class NewAccidentActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; a null here means the bindings were already
   * cleared.
   */
  private NewAccidentActivity target;

  /**
   * Keeps the back view so unbind can remove its click listener; the next four fields do the same
   * for the camera, commit, car number selector and time views.
   */
  private View view2131296630;

  private View view2131296371;

  private View view2131296417;

  private View view2131296936;

  private View view2131297030;

  @UiThread
  public NewAccidentActivity_ViewBinding(NewAccidentActivity target) {
    // When only the activity is given, the search root is its window's decor view, so every id is
    // looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAccidentActivity_ViewBinding(final NewAccidentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when no view with this id exists under source, and the message names
    // both the field and the handler that needed it. castView then checks that the view is an
    // ImageView before it is assigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296630 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // released on the main thread, so a quick double tap reaches onViewClicked once. All five
    // views share that one handler, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need no listener are found and type-checked in a single call, and no extra
    // reference is kept for them because unbind only has to null the activity's field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ImageView.class);
    target.mHeadRightText = Utils.findRequiredViewAsType(source, R.id.head_right_text, "field 'mHeadRightText'", TextView.class);
    target.mHeadRightFramelayout = Utils.findRequiredViewAsType(source, R.id.head_right_framelayout, "field 'mHeadRightFramelayout'", FrameLayout.class);
    target.mEditInstruction = Utils.findRequiredViewAsType(source, R.id.edit_instruction, "field 'mEditInstruction'", EditText.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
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
    target.mAccidentContainer = Utils.findRequiredViewAsType(source, R.id.accident_container, "field 'mAccidentContainer'", RelativeLayout.class);
    target.mCarNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'mCarNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_car_num, "field 'mSelectCarNum' and method 'onViewClicked'");
    target.mSelectCarNum = Utils.castView(view, R.id.select_car_num, "field 'mSelectCarNum'", RelativeLayout.class);
    view2131296936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time, "field 'mTime' and method 'onViewClicked'");
    target.mTime = Utils.castView(view, R.id.time, "field 'mTime'", TextView.class);
    view2131297030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAccidentActivity target = this.target;
    // Because this.target is nulled on the first call, a second call to unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mSearch = null;
    target.mHeadRightText = null;
    target.mHeadRightFramelayout = null;
    target.mEditInstruction = null;
    target.mLlContainer = null;
    target.mCamera = null;
    target.mCommit = null;
    target.mAccidentContainer = null;
    target.mCarNum = null;
    target.mSelectCarNum = null;
    target.mTime = null;
    target.mAddress = null;

    // Clearing each listener on the view itself drops the anonymous listener, which holds the
    // activity, so the view tree no longer refers to the activity through it.
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131296936.setOnClickListener(null);
    view2131296936 = null;
    view2131297030.setOnClickListener(null);
    view2131297030 = null;
  }
}
