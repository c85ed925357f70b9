/*
 * Connects EleTranDetailActivity's annotated fields to views in its layout and routes the back,
 * accept and cancel clicks to onViewClicked. The one-argument constructor searches from the
 * window's decor view, so the activity's content must already be set. Each required lookup throws
 * if its id is missing or the view has the wrong type. unbind nulls every field and removes the
 * three click listeners; it may run only once, and a second call throws IllegalStateException.
 */
package com.lanledex.driverport.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class EleTranDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private EleTranDetailActivity target;

    /**
     * The three clickable views are kept so unbind can remove their listeners without looking them
     * up again.
     */
    private View view2131296630;
    private View view2131296419;
    private View view2131296375;

    @UiThread
    public EleTranDetailActivity_ViewBinding(EleTranDetailActivity target) {
        // Searches from the decor view, so setContentView must have run before this binding is
        // made.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EleTranDetailActivity_ViewBinding(final EleTranDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent; the description string names the field
        // and method in that error message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        // castView checks that the found view really is an ImageView before it is stored in the
        // field.
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        view2131296630 = view;
        // DebouncingOnClickListener ignores further bound clicks until the current one has been
        // handled, which helps keep a quick double tap from firing twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and type-checked in a single call.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ImageView.class);
        target.mHeadRightText = Utils.findRequiredViewAsType(source, R.id.head_right_text, "field 'mHeadRightText'", TextView.class);
        target.mHeadRightFramelayout = Utils.findRequiredViewAsType(source, R.id.head_right_framelayout, "field 'mHeadRightFramelayout'", FrameLayout.class);
        target.mTaskNum = Utils.findRequiredViewAsType(source, R.id.task_num, "field 'mTaskNum'", TextView.class);
        target.mCarNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'mCarNum'", TextView.class);
        target.mThroughType = Utils.findRequiredViewAsType(source, R.id.through_type, "field 'mThroughType'", TextView.class);
        target.mTranGoods = Utils.findRequiredViewAsType(source, R.id.tran_goods, "field 'mTranGoods'", TextView.class);
        target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
        target.mStartStation = Utils.findRequiredViewAsType(source, R.id.start_station, "field 'mStartStation'", TextView.class);
        target.mEndStation = Utils.findRequiredViewAsType(source, R.id.end_station, "field 'mEndStation'", TextView.class);
        target.mStartTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'mStartTime'", TextView.class);
        target.mEndTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'mEndTime'", TextView.class);
        target.mTranType = Utils.findRequiredViewAsType(source, R.id.tran_type, "field 'mTranType'", TextView.class);
        target.mFollowDriver = Utils.findRequiredViewAsType(source, R.id.follow_driver, "field 'mFollowDriver'", TextView.class);
        target.mFollowThrough = Utils.findRequiredViewAsType(source, R.id.follow_through, "field 'mFollowThrough'", TextView.class);
        target.mNoticeTip = Utils.findRequiredViewAsType(source, R.id.notice_tip, "field 'mNoticeTip'", TextView.class);
        // Accept button follows the same pattern as the back arrow: stored as a field, kept for
        // unbind and routed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.conform, "field 'mConform' and method 'onViewClicked'");
        target.mConform = Utils.castView(view, R.id.conform, "field 'mConform'", Button.class);
        view2131296419 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Cancel button, bound the same way; its click opens the reason dialog in the activity.
        view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onViewClicked'");
        target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", Button.class);
        view2131296375 = view;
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
        EleTranDetailActivity target = this.target;
        // Guards against a second unbind, which would otherwise clear fields on an already
        // released binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call trips the guard above.
        this.target = null;

        // Nulling the fields lets the views be collected even while the activity object is still
        // referenced.
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mSearch = null;
        target.mHeadRightText = null;
        target.mHeadRightFramelayout = null;
        target.mTaskNum = null;
        target.mCarNum = null;
        target.mThroughType = null;
        target.mTranGoods = null;
        target.mNumber = null;
        target.mStartStation = null;
        target.mEndStation = null;
        target.mStartTime = null;
        target.mEndTime = null;
        target.mTranType = null;
        target.mFollowDriver = null;
        target.mFollowThrough = null;
        target.mNoticeTip = null;
        target.mConform = null;
        target.mCancel = null;

        // Removing the listeners drops their reference back to the activity.
        view2131296630.setOnClickListener(null);
        view2131296630 = null;
        view2131296419.setOnClickListener(null);
        view2131296419 = null;
        view2131296375.setOnClickListener(null);
        view2131296375 = null;
    }
}
