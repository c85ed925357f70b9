/*
 * Feeds the notice ViewPager a given list of fragments and labels each tab from a fixed array of
 * four titles.
 */
package com.lanledex.driverport.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 公告页的ViewPager：四个公告列表页，标题按位置取
 */
public class NewNoticeAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    /**
     * Titles are matched by position, so the fragment list must follow the order 全部, 通知, 新闻, 消息
     * and hold at most four entries.
     */
    private String[] titles = {"全部", "通知", "新闻", "消息"};

    public NewNoticeAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments != null ? mFragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
