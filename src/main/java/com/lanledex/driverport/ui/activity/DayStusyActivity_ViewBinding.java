/*
 * Connects DayStusyActivity's fields to the views of its study layout and sends clicks on the back
 * icon and the go-test button to onViewClicked. The constructor resolves every view by id inside
 * source and casts it to the field's declared type, throwing if a view is missing or of another
 * type. The two clickable views are kept so their listeners can be detached later. unbind nulls
 * every field and listener and may be called only once.
 */
package com.lanledex.driverport.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;
import com.lanledex.driverport.ui.weight.ScrollListview;

/**
 * Implementing Unbinder lets the activity release all of these bindings with one call when it is
 * torn down.
 */
public class DayStusyActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null between construction and the first unbind. A null value here means the
   * bindings were already cleared.
   */
  private DayStusyActivity target;

  /**
   * These two are held only to remove their click listeners in unbind. The other views need no
   * cleanup beyond nulling the fields.
   */
  private View mIvBackView;
  private View mBtnGoTestView;

  @UiThread
  public DayStusyActivity_ViewBinding(DayStusyActivity target) {
    // Lookups start from the window's decor view, so this constructor must run after the activity
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DayStusyActivity_ViewBinding(final DayStusyActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is found as a plain View first, so one reference can serve both as the field
    // and as the listener target.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    mIvBackView = view;
    // The debouncing listener drops a repeat tap that comes before the previous one is handled, so
    // finish or the test launch does not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ImageView.class);
    target.mHeadRightText = Utils.findRequiredViewAsType(source, R.id.head_right_text, "field 'mHeadRightText'", TextView.class);
    target.mHeadRightFramelayout = Utils.findRequiredViewAsType(source, R.id.head_right_framelayout, "field 'mHeadRightFramelayout'", FrameLayout.class);
    target.mTvOver = Utils.findRequiredViewAsType(source, R.id.tv_over, "field 'mTvOver'", TextView.class);
    target.mTvMyscore = Utils.findRequiredViewAsType(source, R.id.tv_myscore, "field 'mTvMyscore'", TextView.class);
    target.mTvAllscore = Utils.findRequiredViewAsType(source, R.id.tv_allscore, "field 'mTvAllscore'", TextView.class);
    target.mTvScoreStatus = Utils.findRequiredViewAsType(source, R.id.tv_score_status, "field 'mTvScoreStatus'", TextView.class);
    target.mTvStudyProject = Utils.findRequiredViewAsType(source, R.id.tv_study_project, "field 'mTvStudyProject'", TextView.class);
    // mStudyList is cast to the custom ScrollListview type. A layout that uses a plain ListView at
    // this id would fail here.
    target.mStudyList = Utils.findRequiredViewAsType(source, R.id.study_list, "field 'mStudyList'", ScrollListview.class);
    // The go-test button repeats the back icon's pattern because it needs both a field and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_go_test, "field 'mBtnGoTest' and method 'onViewClicked'");
    target.mBtnGoTest = Utils.castView(view, R.id.btn_go_test, "field 'mBtnGoTest'", Button.class);
    mBtnGoTestView = view;
    // Both listeners call the same onViewClicked, which switches on the view id to tell back from
    // go-test.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    target.mTvFail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'mTvFail'", TextView.class);
    target.mTvKoufen = Utils.findRequiredViewAsType(source, R.id.tv_koufen, "field 'mTvKoufen'", TextView.class);
    target.mTvOkRate = Utils.findRequiredViewAsType(source, R.id.tv_ok_rate, "field 'mTvOkRate'", TextView.class);
    target.mLlResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'mLlResult'", LinearLayout.class);
    // The remaining views are display-only, so each is looked up and cast in one step with no
    // listener.
    target.mScList = Utils.findRequiredViewAsType(source, R.id.sc_list, "field 'mScList'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field nulled first, so a second unbind reaches the
    // throw.
    DayStusyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the activity's hold on its views, so any use after unbind fails
    // at once.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mSearch = null;
    target.mHeadRightText = null;
    target.mHeadRightFramelayout = null;
    target.mTvOver = null;
    target.mTvMyscore = null;
    target.mTvAllscore = null;
    target.mTvScoreStatus = null;
    target.mTvStudyProject = null;
    target.mStudyList = null;
    target.mBtnGoTest = null;
    target.mTvOk = null;
    target.mTvFail = null;
    target.mTvKoufen = null;
    target.mTvOkRate = null;
    target.mLlResult = null;
    target.mScList = null;

    // The listeners reference target, so they are detached before the saved views are dropped.
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mBtnGoTestView.setOnClickListener(null);
    mBtnGoTestView = null;
  }
}
