/*
 * Activity base with a collapsing title bar. initView finds the TitleBar and the
 * CollapsingToolbarLayout by id, then installs the bar as the support action bar and styles both
 * titles as white and centered, with the headbg color as the collapsed scrim.
 */
package com.lanledex.driverport.ui.base;

import android.graphics.Color;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.View;

import com.lanledex.driverport.R;
import com.lanledex.driverport.ui.weight.TitleBar;

public abstract class BaseTitleActivity extends BaseActivity {
    protected TitleBar mToolbar;

    protected CollapsingToolbarLayout mCtl;

    protected ActionBar mActionBar;

    /**
     * 初始化View
     */
    protected void initView() {
        // Must run after the layout is set, for example from init; the layout needs both the
        // toolbar and the collapsing_toolbar ids, or the casts and calls below have no view to act
        // on.
        mToolbar = (TitleBar)findViewById(R.id.toolbar);
        mCtl = (CollapsingToolbarLayout)findViewById(R.id.collapsing_toolbar);
        initActionBar();
    }

    /**
     * 初始化ActionBar
     */
    protected void initActionBar() {
        setSupportActionBar(mToolbar);
        // Read back after setSupportActionBar, so mActionBar wraps the TitleBar.
        mActionBar=getSupportActionBar();
        mCtl.setCollapsedTitleGravity(Gravity.CENTER);
        mCtl.setExpandedTitleGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
        mCtl.setExpandedTitleColor(Color.WHITE);
        mCtl.setCollapsedTitleTextColor(Color.WHITE);
        mCtl.setContentScrimColor(getResources().getColor(R.color.headbg));
    }

    /**
     * 返回内容布局View
     * @return
     */
    protected abstract View getContentView();

}
