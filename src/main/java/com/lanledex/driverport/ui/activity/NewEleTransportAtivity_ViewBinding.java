/*
 * Binds the activity's views by id and routes clicks on eight of them to onViewClicked, under
 * ButterKnife's Unbinder contract. The constructor looks up each required view in the source tree,
 * casts it to the field's type and stores it on the target. Clickable views are also kept in
 * fields here, so unbind can detach their listeners. unbind clears every view field on the target
 * and every listener, and it may run only once, because a second call throws.
 */
package com.lanledex.driverport.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class NewEleTransportAtivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, and that null also marks the
     * binding as already cleared.
     */
    private NewEleTransportAtivity target;

    /**
     * Clickable views kept so that unbind can remove their listeners after the target's fields
     * have been nulled.
     */
    private View ivBackView;
    private View startTimeView;
    private View overTimeView;
    private View makeCarView;
    private View driverOneView;
    private View dividerTwoView;
    private View diverThreeView;
    private View commitView;

    /**
     * Searches ids from the window's decor view, so the content layout must already be set on the
     * activity when this runs.
     */
    @UiThread
    public NewEleTransportAtivity_ViewBinding(NewEleTransportAtivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewEleTransportAtivity_ViewBinding(final NewEleTransportAtivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the description names the field and
        // the method for that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        // castView checks that the view is an ImageView and uses the field description in the
        // error if it is not.
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks across all debounced views, so
        // a quick double tap on a button reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without a click handler only need a typed lookup, so no separate reference to them
        // is kept.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ImageView.class);
        target.mHeadRightText = Utils.findRequiredViewAsType(source, R.id.head_right_text, "field 'mHeadRightText'", TextView.class);
        target.mHeadRightFramelayout = Utils.findRequiredViewAsType(source, R.id.head_right_framelayout, "field 'mHeadRightFramelayout'", FrameLayout.class);
        target.mDangerRank = Utils.findRequiredViewAsType(source, R.id.danger_rank, "field 'mDangerRank'", Spinner.class);
        target.mThirdTeam = Utils.findRequiredViewAsType(source, R.id.third_team, "field 'mThirdTeam'", EditText.class);
        target.mTextView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'mTextView5'", TextView.class);
        target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", EditText.class);
        target.mNumWeight = Utils.findRequiredViewAsType(source, R.id.num_weight, "field 'mNumWeight'", EditText.class);
        target.mStartDot = Utils.findRequiredViewAsType(source, R.id.start_dot, "field 'mStartDot'", EditText.class);
        target.mEndTarget = Utils.findRequiredViewAsType(source, R.id.end_target, "field 'mEndTarget'", EditText.class);
        // The time views are clickable so that onViewClicked can open the date picker for them.
        view = Utils.findRequiredView(source, R.id.start_time, "field 'mStartTime' and method 'onViewClicked'");
        target.mStartTime = Utils.castView(view, R.id.start_time, "field 'mStartTime'", TextView.class);
        startTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.over_time, "field 'mOverTime' and method 'onViewClicked'");
        target.mOverTime = Utils.castView(view, R.id.over_time, "field 'mOverTime'", TextView.class);
        overTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.make_car, "field 'mMakeCar' and method 'onViewClicked'");
        target.mMakeCar = Utils.castView(view, R.id.make_car, "field 'mMakeCar'", TextView.class);
        makeCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mAttachChepai = Utils.findRequiredViewAsType(source, R.id.attach_chepai, "field 'mAttachChepai'", EditText.class);
        target.mLineType = Utils.findRequiredViewAsType(source, R.id.line_type, "field 'mLineType'", Spinner.class);
        // The id driver_one binds to mDriverOne. These ids must match the cases in onViewClicked.
        view = Utils.findRequiredView(source, R.id.driver_one, "field 'mDriverOne' and method 'onViewClicked'");
        target.mDriverOne = Utils.castView(view, R.id.driver_one, "field 'mDriverOne'", TextView.class);
        driverOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // divider_two binds mDriverTwo and diver_three binds mDriverThree. These ids are spelled
        // as in the layout and must stay identical to the @OnClick list in the activity.
        view = Utils.findRequiredView(source, R.id.divider_two, "field 'mDriverTwo' and method 'onViewClicked'");
        target.mDriverTwo = Utils.castView(view, R.id.divider_two, "field 'mDriverTwo'", TextView.class);
        dividerTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.diver_three, "field 'mDriverThree' and method 'onViewClicked'");
        target.mDriverThree = Utils.castView(view, R.id.diver_three, "field 'mDriverThree'", TextView.class);
        diverThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mThroughDot = Utils.findRequiredViewAsType(source, R.id.through_dot, "field 'mThroughDot'", EditText.class);
        target.mCameraRule = Utils.findRequiredViewAsType(source, R.id.camera_rule, "field 'mCameraRule'", Spinner.class);
        target.mExtra = Utils.findRequiredViewAsType(source, R.id.extra, "field 'mExtra'", EditText.class);
        // commit is the only binding that reaches validation and the presenter call in
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.commit, "field 'mCommit' and method 'onViewClicked'");
        target.mCommit = Utils.castView(view, R.id.commit, "field 'mCommit'", Button.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // mScrollView is looked up the same way as the other views, but it has no click handler.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    }

    /**
     * Nulls the target first, so a second call hits the guard and throws instead of touching
     * fields that are already cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        NewEleTransportAtivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the view references so that the activity no longer holds the view tree after
        // unbinding.
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mSearch = null;
        target.mHeadRightText = null;
        target.mHeadRightFramelayout = null;
        target.mDangerRank = null;
        target.mThirdTeam = null;
        target.mTextView5 = null;
        target.mGoodsName = null;
        target.mNumWeight = null;
        target.mStartDot = null;
        target.mEndTarget = null;
        target.mStartTime = null;
        target.mOverTime = null;
        target.mMakeCar = null;
        target.mAttachChepai = null;
        target.mLineType = null;
        target.mDriverOne = null;
        target.mDriverTwo = null;
        target.mDriverThree = null;
        target.mThroughDot = null;
        target.mCameraRule = null;
        target.mExtra = null;
        target.mCommit = null;
        target.mScrollView = null;

        // Listeners are removed from the kept views because their anonymous classes capture
        // target. Left in place, they would keep the activity reachable from the views.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        overTimeView.setOnClickListener(null);
        overTimeView = null;
        makeCarView.setOnClickListener(null);
        makeCarView = null;
        driverOneView.setOnClickListener(null);
        driverOneView = null;
        dividerTwoView.setOnClickListener(null);
        dividerTwoView = null;
        diverThreeView.setOnClickListener(null);
        diverThreeView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
