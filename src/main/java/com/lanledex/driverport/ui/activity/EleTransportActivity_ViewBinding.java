/*
 * Binds EleTransportActivity's header views and XRecyclerView from its layout, and routes the back
 * arrow and the header's right text to onViewClicked. Every lookup is required, so a layout
 * without one of these ids fails when the binding is made. unbind clears the fields and the two
 * listeners and can run only once.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanledex.driverport.R;

public class EleTransportActivity_ViewBinding implements Unbinder {
    /**
     * unbind nulls this; a second call finds null and throws.
     */
    private EleTransportActivity target;

    /**
     * The two clickable views, kept so unbind can detach their listeners.
     */
    private View view2131296630;
    private View view2131296601;

    @UiThread
    public EleTransportActivity_ViewBinding(EleTransportActivity target) {
        // Uses the decor view as the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EleTransportActivity_ViewBinding(final EleTransportActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        view2131296630 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ImageView.class);
        // The right header text is both a field and a click target, so it is found, type-checked
        // and given a listener in separate steps.
        view = Utils.findRequiredView(source, R.id.head_right_text, "field 'mHeadRightText' and method 'onViewClicked'");
        target.mHeadRightText = Utils.castView(view, R.id.head_right_text, "field 'mHeadRightText'", TextView.class);
        view2131296601 = view;
        // The debouncing listener ignores repeat clicks until the current one is handled, which
        // helps stop a double tap from opening the create screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mHeadRightFramelayout = Utils.findRequiredViewAsType(source, R.id.head_right_framelayout, "field 'mHeadRightFramelayout'", FrameLayout.class);
        // The layout's view must be an XRecyclerView, not a plain RecyclerView, or the type check
        // throws.
        target.mEleRv = Utils.findRequiredViewAsType(source, R.id.ele_rv, "field 'mEleRv'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EleTransportActivity target = this.target;
        // Throws on a second unbind instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views while the activity object may still be referenced.
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mSearch = null;
        target.mHeadRightText = null;
        target.mHeadRightFramelayout = null;
        target.mEleRv = null;

        // Detaching the listeners drops their reference back to the activity.
        view2131296630.setOnClickListener(null);
        view2131296630 = null;
        view2131296601.setOnClickListener(null);
        view2131296601 = null;
    }
}
