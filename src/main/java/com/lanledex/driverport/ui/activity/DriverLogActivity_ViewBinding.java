/*
 * Connects DriverLogActivity's fields to views in its layout and routes clicks on five of them to
 * onViewClicked. The constructor looks up each id in the source view and assigns the cast view to
 * the matching field. For each clickable view it also keeps a reference and attaches a
 * DebouncingOnClickListener. unbind reverses this: it nulls every bound field, then detaches and
 * forgets each kept listener.
 */
package com.lanledex.driverport.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class DriverLogActivity_ViewBinding implements Unbinder {
    private DriverLogActivity target;

    /**
     * These five references exist only so unbind can remove the click listeners it attached.
     */
    private View ivBackView;
    private View headRightTextView;
    private View commitView;
    private View bgBtnView;
    private View cameraView;

    /**
     * Binds against the activity's decor view, so the layout must already be set when this runs.
     */
    @UiThread
    public DriverLogActivity_ViewBinding(DriverLogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView and findRequiredViewAsType throw when an id is absent, naming the field in
     * the message, so every id here must exist in the layout. The debouncing listeners drop
     * further clicks until the main thread's queue re-enables them, so one double tap on commit
     * does not advance position twice.
     */
    @UiThread
    public DriverLogActivity_ViewBinding(final DriverLogActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.head_right_text, "field 'mHeadRightText' and method 'onViewClicked'");
        target.mHeadRightText = Utils.castView(view, R.id.head_right_text, "field 'mHeadRightText'", TextView.class);
        headRightTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mHeadRightFramelayout = Utils.findRequiredViewAsType(source, R.id.head_right_framelayout, "field 'mHeadRightFramelayout'", FrameLayout.class);
        target.mTaskNum = Utils.findRequiredViewAsType(source, R.id.task_num, "field 'mTaskNum'", TextView.class);
        target.mThroughAddress = Utils.findRequiredViewAsType(source, R.id.through_address, "field 'mThroughAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.commit, "field 'mCommit' and method 'onViewClicked'");
        target.mCommit = Utils.castView(view, R.id.commit, "field 'mCommit'", Button.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mThroughName = Utils.findRequiredViewAsType(source, R.id.through_name, "field 'mThroughName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bg_btn, "field 'mButton' and method 'onViewClicked'");
        target.mButton = Utils.castView(view, R.id.bg_btn, "field 'mButton'", Button.class);
        bgBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCameraName = Utils.findRequiredViewAsType(source, R.id.camera_name, "field 'mCameraName'", TextView.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLinearLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.camera, "field 'mCamera' and method 'onViewClicked'");
        target.mCamera = Utils.castView(view, R.id.camera, "field 'mCamera'", ImageView.class);
        cameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLogContainer = Utils.findRequiredViewAsType(source, R.id.log_container, "field 'mLogContainer'", LinearLayout.class);
        target.mImageContainer = Utils.findRequiredViewAsType(source, R.id.image_container, "field 'mImageContainer'", LinearLayout.class);
    }

    /**
     * Works only once: target is cleared first, so a second call throws IllegalStateException.
     * Afterwards the activity's view fields are null and no listener from this binding remains on
     * the views.
     */
    @Override
    @CallSuper
    public void unbind() {
        DriverLogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTvTitle = null;
        target.mSearch = null;
        target.mHeadRightText = null;
        target.mHeadRightFramelayout = null;
        target.mTaskNum = null;
        target.mThroughAddress = null;
        target.mCommit = null;
        target.mThroughName = null;
        target.mButton = null;
        target.mCameraName = null;
        target.mLinearLayout = null;
        target.mCamera = null;
        target.mLogContainer = null;
        target.mImageContainer = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        headRightTextView.setOnClickListener(null);
        headRightTextView = null;
        commitView.setOnClickListener(null);
        commitView = null;
        bgBtnView.setOnClickListener(null);
        bgBtnView = null;
        cameraView.setOnClickListener(null);
        cameraView = null;
    }
}
