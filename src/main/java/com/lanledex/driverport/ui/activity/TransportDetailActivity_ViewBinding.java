/*
 * Binds the transport-detail screen's views into the activity's fields and attaches two click
 * handlers, then undoes all of it in unbind. The constructor looks up each required view by id
 * under the given root and writes it straight into the target's package-visible fields. A lookup
 * fails with an exception naming the field if the id is absent or the view has another class. The
 * back arrow and the before_container card both call target.onViewClicked(View) with the clicked
 * view, so the activity can tell them apart by id. unbind may run once per binding; a second call
 * throws.
 */
package com.lanledex.driverport.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;
import com.lanledex.driverport.ui.weight.TransportTextView;

public class TransportDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets this to null, which is how it detects a repeated call.
   */
  private TransportDetailActivity target;

  /**
   * Back-arrow view, kept only so unbind can detach its click listener.
   */
  private View view2131296630;

  /**
   * The before_container card, kept for the same reason as view2131296630.
   */
  private View view2131296346;

  @UiThread
  public TransportDetailActivity_ViewBinding(TransportDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransportDetailActivity_ViewBinding(final TransportDetailActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split here because this one view is both stored in a field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296630 = view;
    // DebouncingOnClickListener drops clicks that arrive while a previous click is still being
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views need no listener, so a single lookup-and-cast call does the job and no view
    // reference is kept.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ImageView.class);
    target.mHeadRightText = Utils.findRequiredViewAsType(source, R.id.head_right_text, "field 'mHeadRightText'", TextView.class);
    target.mHeadRightFramelayout = Utils.findRequiredViewAsType(source, R.id.head_right_framelayout, "field 'mHeadRightFramelayout'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.transport_detail_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mStartImg = Utils.findRequiredViewAsType(source, R.id.start_driver_img, "field 'mStartImg'", LinearLayout.class);
    target.mTaskNum = Utils.findRequiredViewAsType(source, R.id.task_num, "field 'mTaskNum'", TextView.class);
    target.mCarNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'mCarNum'", TextView.class);
    target.mTransportThing = Utils.findRequiredViewAsType(source, R.id.transport_thing, "field 'mTransportThing'", TextView.class);
    target.mTransportWeight = Utils.findRequiredViewAsType(source, R.id.transport_weight, "field 'mTransportWeight'", TextView.class);
    target.mTransportType = Utils.findRequiredViewAsType(source, R.id.transport_type, "field 'mTransportType'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mSecondName = Utils.findRequiredViewAsType(source, R.id.second_name, "field 'mSecondName'", TextView.class);
    target.mStartStation = Utils.findRequiredViewAsType(source, R.id.start_station, "field 'mStartStation'", TextView.class);
    target.mEndStation = Utils.findRequiredViewAsType(source, R.id.end_station, "field 'mEndStation'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'mEndTime'", TextView.class);
    target.mImage1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'mImage1'", ImageView.class);
    target.mMiddleStation = Utils.findRequiredViewAsType(source, R.id.middle_station, "field 'mMiddleStation'", TextView.class);
    target.mImage2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'mImage2'", ImageView.class);
    target.mStartStationTime = Utils.findRequiredViewAsType(source, R.id.start_station_time, "field 'mStartStationTime'", TextView.class);
    target.mMiddleStationTime = Utils.findRequiredViewAsType(source, R.id.middle_station_time, "field 'mMiddleStationTime'", TextView.class);
    target.mEndStationTime = Utils.findRequiredViewAsType(source, R.id.end_station_time, "field 'mEndStationTime'", TextView.class);
    target.mEndDriverImg = Utils.findRequiredViewAsType(source, R.id.end_driver_img, "field 'mEndDriverImg'", LinearLayout.class);
    target.mFirstStation = Utils.findRequiredViewAsType(source, R.id.first_station, "field 'mFirstStation'", TextView.class);
    target.mLastStation = Utils.findRequiredViewAsType(source, R.id.last_station, "field 'mLastStation'", TextView.class);
    // The three text views must be TransportTextView in the layout, or the cast fails at bind
    // time.
    target.mText1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'mText1'", TransportTextView.class);
    target.mText2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'mText2'", TransportTextView.class);
    target.mText3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'mText3'", TransportTextView.class);
    // The second clickable view; it is handled the same way as the back arrow and shares the same
    // handler.
    view = Utils.findRequiredView(source, R.id.before_container, "field 'mBeforeContainer' and method 'onViewClicked'");
    target.mBeforeContainer = Utils.castView(view, R.id.before_container, "field 'mBeforeContainer'", CardView.class);
    view2131296346 = view;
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
    // The field is read into a local and cleared before any other work, so a repeated unbind hits
    // the null check and throws.
    TransportDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the activity from holding views after unbind; each later
    // use of these fields sees null.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mSearch = null;
    target.mHeadRightText = null;
    target.mHeadRightFramelayout = null;
    target.mRecyclerView = null;
    target.mStartImg = null;
    target.mTaskNum = null;
    target.mCarNum = null;
    target.mTransportThing = null;
    target.mTransportWeight = null;
    target.mTransportType = null;
    target.mName = null;
    target.mSecondName = null;
    target.mStartStation = null;
    target.mEndStation = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mImage1 = null;
    target.mMiddleStation = null;
    target.mImage2 = null;
    target.mStartStationTime = null;
    target.mMiddleStationTime = null;
    target.mEndStationTime = null;
    target.mEndDriverImg = null;
    target.mFirstStation = null;
    target.mLastStation = null;
    target.mText1 = null;
    target.mText2 = null;
    target.mText3 = null;
    target.mBeforeContainer = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable.
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
  }
}
