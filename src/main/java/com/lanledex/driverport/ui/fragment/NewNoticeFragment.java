/*
 * Shows notices as four NoticeFragment pages in a ViewPager, with a TabLayout tied to it under a
 * fixed title.
 */
package com.lanledex.driverport.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanledex.driverport.R;
import com.lanledex.driverport.ui.adapter.NewNoticeAdapter;
import com.lanledex.driverport.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class NewNoticeFragment extends BaseFragment {


    @BindView(R.id.iv_back)
    ImageView     mIvBack;
    @BindView(R.id.tv_title)
    TextView      mTvTitle;
    @BindView(R.id.search)
    ImageView     mSearch;
    @BindView(R.id.head_right_text)
    TextView      mHeadRightText;
    @BindView(R.id.head_right_framelayout)
    FrameLayout   mHeadRightFramelayout;


    @BindView(R.id.notice_tab_layout)
    TabLayout mNoticeTabLayout;
    @BindView(R.id.notice_view_pager)
    ViewPager mNoticeViewPager;


    public List<Fragment> mFragments = new ArrayList<>();
    private NewNoticeAdapter mAdapter;

    @Override
    protected void init() {
        mTvTitle.setText("公告");

        initFragment();

        // The child fragment manager makes the pages children of this fragment, so they follow its
        // lifecycle.
        mAdapter = new NewNoticeAdapter(getChildFragmentManager(), mFragments);

        mNoticeViewPager.setAdapter(mAdapter);
        // Called after setAdapter so the tabs are built at once from the adapter's pages and
        // titles.
        mNoticeTabLayout.setupWithViewPager(mNoticeViewPager);
    }

    /**
     * Appends without clearing mFragments, so each call adds four more pages. All four instances
     * are created with no arguments.
     */
    private void initFragment() {
        mFragments.add(new NoticeFragment());
        mFragments.add(new NoticeFragment());
        mFragments.add(new NoticeFragment());
        mFragments.add(new NoticeFragment());
    }

    @Override
    protected int getResId() {
        return R.layout.fragment_new_notice;
    }

}
