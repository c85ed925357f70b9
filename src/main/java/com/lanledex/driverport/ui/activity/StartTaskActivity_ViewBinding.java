/*
 * Connects the start-task screen's views to StartTaskActivity's fields and forwards clicks on the
 * back image and the commit button to target.onViewClicked. The constructor looks up each view in
 * source, casts it and assigns it to the activity. unbind later nulls those fields and detaches
 * both listeners. The two clickable views are also kept in their own fields, because unbind needs
 * them after the activity's fields are cleared. Construction must come first, and unbind may run
 * only once.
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

/**
 * 开始任务页面的视图绑定：返回和开始按钮带点击事件
 */
public class StartTaskActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null here marks the bindings as already
     * released.
     */
    private StartTaskActivity target;

    /**
     * Held so unbind can remove the click listener even after target.mIvBack has been set to null.
     */
    private View viewBack;
    private View viewCommit;

    @UiThread
    public StartTaskActivity_ViewBinding(StartTaskActivity target) {
        // Uses the window's decor view as the search root, so every bound id must appear somewhere
        // in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StartTaskActivity_ViewBinding(final StartTaskActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, so a layout without iv_back fails here
        // instead of leaving a null field behind.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        viewBack = view;
        // The debouncing listener drops clicks that arrive before the previous one has been
        // handled, so a quick double tap on back reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners call the same method with the clicked view, so onViewClicked must
                // tell back and commit apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ImageView.class);
        target.mHeadRightText = Utils.findRequiredViewAsType(source, R.id.head_right_text, "field 'mHeadRightText'", TextView.class);
        target.mHeadRightFramelayout = Utils.findRequiredViewAsType(source, R.id.head_right_framelayout, "field 'mHeadRightFramelayout'", FrameLayout.class);
        target.mCarNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'mCarNum'", TextView.class);
        target.mTaskNum = Utils.findRequiredViewAsType(source, R.id.task_num, "field 'mTaskNum'", TextView.class);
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
        // Commit is found as a plain View and then cast, the same two steps as the back image,
        // because the view serves both as a field and as the listener host.
        view = Utils.findRequiredView(source, R.id.commit, "field 'mCommit' and method 'onViewClicked'");
        target.mCommit = Utils.castView(view, R.id.commit, "field 'mCommit'", Button.class);
        viewCommit = view;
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
        StartTaskActivity target = this.target;
        // A second unbind call stops here with an exception instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTvTitle = null;
        target.mSearch = null;
        target.mHeadRightText = null;
        target.mHeadRightFramelayout = null;
        target.mCarNum = null;
        target.mTaskNum = null;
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
        target.mCommit = null;

        // Removing the listeners drops the views' references to the activity that the anonymous
        // listeners hold.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
