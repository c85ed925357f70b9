/*
 * Lists the steps of a work process as numbered RecyclerView rows, each showing a level, a name, a
 * start time and, once the step is closed, an end time. setItemBeanLists swaps the list and
 * redraws. onBindViewHolder passes the bean and its position to setData, which also reads the
 * previous bean in the list to decide whether the level is shown. Times go through
 * DateUtils.seconds and getDateToString, and the result is split on a space into a date part and a
 * time part.
 */
package com.lanledex.driverport.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanledex.driverport.R;
import com.lanledex.driverport.model.WorkPicBean;
import com.lanledex.driverport.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class FlowChartRvAdapter extends RecyclerView.Adapter {
    private static final String TAG = "FlowChartRvAdapter";
    private Context mContext;
    /**
     * Starts empty, but setItemBeanLists can replace it with null, which getItemCount treats as
     * zero rows.
     */
    private List<WorkPicBean.DataBean> mItemBeanLists = new ArrayList<>();


    public FlowChartRvAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Stores the caller's list by reference. Equal levels must sit next to each other for the
     * level column to group them.
     */
    public void setItemBeanLists(List<WorkPicBean.DataBean> itemBeanLists) {
        this.mItemBeanLists = itemBeanLists;
        notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_flow_rv_view, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        vh.setData(mItemBeanLists.get(position), position);
    }

    @Override
    public int getItemCount() {
        if (mItemBeanLists != null) {
            return mItemBeanLists.size();
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.num)
        TextView mNum;
        @BindView(R.id.text_num)
        TextView mTextNum;
        @BindView(R.id.start_name)
        TextView mStartName;
        @BindView(R.id.status)
        TextView mStatus;
        @BindView(R.id.start_date)
        TextView mStartDate;
        @BindView(R.id.start_time)
        TextView mStartTime;
        @BindView(R.id.end_date)
        TextView mEndDate;
        @BindView(R.id.end_time)
        TextView mEndTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(WorkPicBean.DataBean databean, int position) {
            // the level number is shown only on the first item of each level
            if (position != 0 && databean.level == mItemBeanLists.get(position - 1).level) {
                // GONE frees the column's space, unlike the INVISIBLE used for the end time below.
                mNum.setVisibility(View.GONE);
            } else {
                mNum.setVisibility(View.VISIBLE);
            }
            mNum.setText(databean.level + "");
            // Row numbers count from 1, so position 0 shows 1 and position 4 shows 5.
            mTextNum.setText((position + 1) + "");
            mStartName.setText(databean.name);
            // Relies on the formatted text holding a date and a time separated by a space, with
            // s[0] as the date and s[1] as the time.
            String[] s = DateUtils.getDateToString(DateUtils.seconds(databean.s_time)).split(" ");
            mStartDate.setText(s[0]);
            mStartTime.setText(s[1]);
            // An o_time of 0 means the step is not yet closed. Status and visibility are reset in
            // both branches because holders are recycled.
            if (DateUtils.seconds(databean.o_time)==0) {
                mStatus.setText("未办结");
                mEndDate.setVisibility(View.INVISIBLE);
                mEndTime.setVisibility(View.INVISIBLE);
            } else {
                // Reuses s for the end time, because the start parts were already written to their
                // views.
                s = DateUtils.getDateToString(DateUtils.seconds(databean.o_time)).split(" ");
                mStatus.setText("已办结");
                mEndDate.setVisibility(View.VISIBLE);
                mEndTime.setVisibility(View.VISIBLE);
                mEndDate.setText(s[0]);
                mEndTime.setText(s[1]);
            }
        }
    }
}
