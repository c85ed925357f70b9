/*
 * Connects a NewMaintainActivity's view fields to the views in its layout, and sends clicks on
 * five of those views to the activity's onViewClicked. The constructor looks up each required view
 * by id and type through ButterKnife's Utils. Each clickable view is also kept in a private field
 * of this binding, so unbind can detach its listener after the activity's own fields have been
 * cleared. Both the constructor and unbind are meant for the UI thread. unbind works once per
 * binding object, and a second call throws IllegalStateException.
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
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class NewMaintainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind, which is how a repeated unbind
   * call is detected.
   */
  private NewMaintainActivity target;

  /**
   * Held here rather than read back from the activity because unbind nulls the activity's fields
   * before it removes these listeners.
   */
  private View backView;
  private View uploadPictureView;
  private View mainTimeView;
  private View commitView;
  private View selectCarNumView;

  @UiThread
  public NewMaintainActivity_ViewBinding(NewMaintainActivity activity) {
    // The window's decor view is the search root, so any view in the activity's content hierarchy
    // can be found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public NewMaintainActivity_ViewBinding(final NewMaintainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    // castView fails with the same kind of error if the found view is not an ImageView.
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not trigger
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share one handler, and the activity tells them apart by view
        // id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call, for views that need
    // no click listener.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ImageView.class);
    target.mHeadRightText = Utils.findRequiredViewAsType(source, R.id.head_right_text, "field 'mHeadRightText'", TextView.class);
    target.mHeadRightFramelayout = Utils.findRequiredViewAsType(source, R.id.head_right_framelayout, "field 'mHeadRightFramelayout'", FrameLayout.class);
    target.mCarFuelNum = Utils.findRequiredViewAsType(source, R.id.car_fuel_num, "field 'mCarFuelNum'", TextView.class);
    target.mTotalThrough = Utils.findRequiredViewAsType(source, R.id.total_through, "field 'mTotalThrough'", EditText.class);
    view = Utils.findRequiredView(source, R.id.upload_picture, "field 'mUploadPicture' and method 'onViewClicked'");
    target.mUploadPicture = Utils.castView(view, R.id.upload_picture, "field 'mUploadPicture'", Button.class);
    uploadPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFixBaoyang = Utils.findRequiredViewAsType(source, R.id.fix_baoyang, "field 'mFixBaoyang'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.main_time, "field 'mMainTime' and method 'onViewClicked'");
    target.mMainTime = Utils.castView(view, R.id.main_time, "field 'mMainTime'", TextView.class);
    mainTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mExtra = Utils.findRequiredViewAsType(source, R.id.extra, "field 'mExtra'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'mCommit' and method 'onViewClicked'");
    target.mCommit = Utils.castView(view, R.id.commit, "field 'mCommit'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCarMoney = Utils.findRequiredViewAsType(source, R.id.car_money, "field 'mCarMoney'", EditText.class);
    target.mImageContainer = Utils.findRequiredViewAsType(source, R.id.image_container, "field 'mImageContainer'", LinearLayout.class);
    target.mNewMaintain = Utils.findRequiredViewAsType(source, R.id.new_maintain, "field 'mNewMaintain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.select_car_num, "field 'mSelectNum' and method 'onViewClicked'");
    target.mSelectNum = Utils.castView(view, R.id.select_car_num, "field 'mSelectNum'", RelativeLayout.class);
    selectCarNumView = view;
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
    NewMaintainActivity target = this.target;
    // Guards against a second unbind, because the listener fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the layout's views be released together with the activity's
    // window.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mSearch = null;
    target.mHeadRightText = null;
    target.mHeadRightFramelayout = null;
    target.mCarFuelNum = null;
    target.mTotalThrough = null;
    target.mUploadPicture = null;
    target.mFixBaoyang = null;
    target.mMainTime = null;
    target.mExtra = null;
    target.mCommit = null;
    target.mCarMoney = null;
    target.mImageContainer = null;
    target.mNewMaintain = null;
    target.mSelectNum = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the target activity.
    backView.setOnClickListener(null);
    backView = null;
    uploadPictureView.setOnClickListener(null);
    uploadPictureView = null;
    mainTimeView.setOnClickListener(null);
    mainTimeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    selectCarNumView.setOnClickListener(null);
    selectCarNumView = null;
  }
}
