/*
 * Wires AccidentDetailActivity to its layout. Every @BindView field is assigned from the source
 * view by id and checked type. The back arrow and the photo each get a debounced listener that
 * passes the tapped view to onViewClicked, which switches on the view's id. unbind clears every
 * field and both listeners, and it can run only once per binding.
 */
package com.lanledex.driverport.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class AccidentDetailActivity_ViewBinding implements Unbinder {
  private AccidentDetailActivity target;

  /**
   * ivBackView and imgClickView keep the two clickable views so that unbind can remove their
   * listeners after the target's fields are nulled.
   */
  private View ivBackView;

  private View imgClickView;

  @UiThread
  public AccidentDetailActivity_ViewBinding(AccidentDetailActivity target) {
    // Uses the activity's decor view as the root, so all ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccidentDetailActivity_ViewBinding(final AccidentDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops taps that arrive before the main thread has handled the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the single onViewClicked method tell the two clickable views apart by
        // their id.
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ImageView.class);
    target.mHeadRightText = Utils.findRequiredViewAsType(source, R.id.head_right_text, "field 'mHeadRightText'", TextView.class);
    target.mHeadRightFramelayout = Utils.findRequiredViewAsType(source, R.id.head_right_framelayout, "field 'mHeadRightFramelayout'", FrameLayout.class);
    target.mCarNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'mCarNum'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mMiaoshu = Utils.findRequiredViewAsType(source, R.id.miaoshu, "field 'mMiaoshu'", TextView.class);
    // The photo is found untyped first because the same view serves both as a bound field and as a
    // click source.
    view = Utils.findRequiredView(source, R.id.img, "field 'mImageView' and method 'onViewClicked'");
    target.mImageView = Utils.castView(view, R.id.img, "field 'mImageView'", ImageView.class);
    imgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccidentDetailActivity target = this.target;
    // A second unbind throws here, before it can reach the listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mSearch = null;
    target.mHeadRightText = null;
    target.mHeadRightFramelayout = null;
    target.mCarNum = null;
    target.mAddress = null;
    target.mTime = null;
    target.mMiaoshu = null;
    target.mImageView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    imgClickView.setOnClickListener(null);
    imgClickView = null;
  }
}
