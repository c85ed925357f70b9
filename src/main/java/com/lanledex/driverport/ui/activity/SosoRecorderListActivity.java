/*
 * Shows a screen of four tabbed fragment pages under a header titled 安全随手拍, whose back icon closes
 * the screen and whose right-hand 新建 text opens NewSosoPaiActivity. init, which the BaseActivity
 * calls, sets up the header, fills the fragment list and hands it through SosoPaiAdapter to the
 * ViewPager and TabLayout.
 */
package com.lanledex.driverport.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanledex.driverport.R;
import com.lanledex.driverport.ui.adapter.SosoPaiAdapter;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.ui.fragment.TabAllFragment;
import com.lanledex.driverport.ui.fragment.TabNoPassFragment;
import com.lanledex.driverport.ui.fragment.TabPassFragment;
import com.lanledex.driverport.ui.fragment.TabWaitFragment;

import java.util.ArrayList;
import java.util.List;

public class SosoRecorderListActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.search)
    ImageView mSearch;
    @BindView(R.id.head_right_text)
    TextView mHeadRightText;
    @BindView(R.id.head_right_framelayout)
    FrameLayout mHeadRightFramelayout;
    @BindView(R.id.sosopai_tab_layout)
    TabLayout mSosopaiTabLayout;
    @BindView(R.id.sosopai_view_pager)
    ViewPager mSosopaiViewPager;
    private SosoPaiAdapter mAdapter;
    /**
     * List order is tab order: TabAllFragment is page 0 and TabNoPassFragment is page 3.
     */
    private List<Fragment> mFragments=new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.sosorecorderlist;
    }

    @Override
    protected void init() {
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("安全随手拍");
        mHeadRightFramelayout.setVisibility(View.VISIBLE);
        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setText("新建");
        // The fragments must be in the list before the adapter is built, since the adapter
        // receives this list.
        initFragment();
       mAdapter=new SosoPaiAdapter(getSupportFragmentManager(),mFragments);
        mSosopaiViewPager.setAdapter(mAdapter);
        // Called after setAdapter so the TabLayout can create one tab per adapter page.
        mSosopaiTabLayout.setupWithViewPager(mSosopaiViewPager);

    }

    private void initFragment() {
        mFragments.add(new TabAllFragment());
        mFragments.add(new TabWaitFragment());
        mFragments.add(new TabPassFragment());
        mFragments.add(new TabNoPassFragment());
    }

    private void initData() {

    }

    private void initEvent() {

    }

    /**
     * Both ids share this handler, and the binding class attaches listeners to exactly these two
     * views.
     */
    @OnClick({R.id.iv_back, R.id.head_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.head_right_text:
                // Opens the new-entry screen on top of this list, which stays open.
                go2Activity(NewSosoPaiActivity.class,false);

                break;
        }
    }

}
