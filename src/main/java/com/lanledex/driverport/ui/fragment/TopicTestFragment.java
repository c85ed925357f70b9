/*
 * Shows one test question as a page with up to five options. The page index and the whole question
 * list travel in the arguments, and onCreateView picks its question by index. Choosing an option
 * writes the letter into that question's slresultid. Unless this is the last page, it then asks
 * the shared callback to move to the next page.
 */
package com.lanledex.driverport.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanledex.driverport.R;
import com.lanledex.driverport.model.DayStudyBean;
import com.lanledex.driverport.ui.listener.TopicFragmentCallBacks;

import java.io.Serializable;
import java.util.List;

/**
 * 测试的一页：一道题和它的选项；选中的答案记在题目的 slresultid 上，然后翻到下一题
 */
public class TopicTestFragment extends Fragment {

    /**
     * Static, so one setCallBack call serves every page until it is replaced.
     */
    private static TopicFragmentCallBacks sCallBacks;

    private int mPosition;
    private List<DayStudyBean.ShitiBean> mTopic;

    public static void setCallBack(TopicFragmentCallBacks callBacks) {
        sCallBacks = callBacks;
    }

    /**
     * The system rebuilds a restored page through this constructor; its values are in the arguments.
     */
    public TopicTestFragment() {
    }

    public TopicTestFragment(int position, List<DayStudyBean.ShitiBean> topic) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        // The list is stored as Serializable, so its runtime class must be serializable for the
        // arguments to be saved.
        args.putSerializable("topic", (Serializable) topic);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mPosition = getArguments().getInt("position");
        mTopic = (List<DayStudyBean.ShitiBean>) getArguments().getSerializable("topic");
        View view = inflater.inflate(R.layout.fragment_topic_test, container, false);
        final DayStudyBean.ShitiBean topic = mTopic.get(mPosition);
        ((TextView) view.findViewById(R.id.tv_topic_title)).setText((mPosition + 1) + "、" + topic.title);
        RadioGroup group = (RadioGroup) view.findViewById(R.id.rg_topic);
        final String[] keys = {"A", "B", "C", "D", "E"};
        String[] msgs = {topic.msg_a, topic.msg_b, topic.msg_c, topic.msg_d, topic.msg_e};
        for (int i = 0; i < keys.length; i++) {
            // The group's first five children are taken as options A to E, in that order.
            RadioButton button = (RadioButton) group.getChildAt(i);
            // 没有内容的选项不显示
            if (msgs[i] == null || msgs[i].isEmpty()) {
                button.setVisibility(View.GONE);
            } else {
                button.setText(keys[i] + "、" + msgs[i]);
                // The button is checked before the listener is attached, so showing an earlier
                // answer does not move to the next page.
                button.setChecked(keys[i].equals(topic.slresultid));
            }
        }
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                topic.slresultid = keys[group.indexOfChild(group.findViewById(checkedId))];
                // On the last page, at index size minus one, the answer is saved but no page
                // change is requested; with ten questions that is index 9.
                if (sCallBacks != null && mPosition < mTopic.size() - 1) {
                    sCallBacks.snapToScreen(mPosition + 1);
                }
            }
        });
        return view;
    }
}
