/*
 * Supplies one TopicTestFragment page per question in the given list, each built from its position
 * and the whole list.
 */
package com.lanledex.driverport.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanledex.driverport.model.DayStudyBean;
import com.lanledex.driverport.ui.fragment.TopicTestFragment;
import com.lanledex.driverport.ui.listener.TopicFragmentCallBacks;

import java.util.List;

public class TopicPagerAdapter extends FragmentPagerAdapter{

    private List<DayStudyBean.ShitiBean> mTopic;

    public TopicPagerAdapter(FragmentManager fm,List<DayStudyBean.ShitiBean> topic, TopicFragmentCallBacks callBacks) {
        super(fm);
        this.mTopic = topic;
        // The callbacks go to TopicTestFragment through a static method, not to any single page.
        TopicTestFragment.setCallBack(callBacks);
    }

    @Override
    public int getCount() {
        // The list must be non-null, since its size is read directly.
        return mTopic.size();
    }

    @Override
    public Fragment getItem(int position) {
        return new TopicTestFragment(position,mTopic);
    }
}
