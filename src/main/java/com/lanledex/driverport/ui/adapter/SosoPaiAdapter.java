/*
 * Feeds a pager from a given fragment list: getItem returns the fragment at a position, getCount
 * its size or zero for a null list, and getPageTitle one of four fixed titles.
 */
package com.lanledex.driverport.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class SosoPaiAdapter extends FragmentPagerAdapter{

    private List<Fragment> mFragments;
    /**
     * Titles match pages by index, the first one for position 0.
     */
    private String[] titles = {"全部","待审核","通过","不通过"};
    public SosoPaiAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments != null ? mFragments.size() :0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
