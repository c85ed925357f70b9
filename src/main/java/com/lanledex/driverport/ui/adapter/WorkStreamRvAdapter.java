/*
 * Shows a list of work streams, each row with a title, a status label, start and end times and a
 * person line. setItemBeanLists swaps in the list and refreshes all rows. setData stores the bound
 * bean on the holder. The click listener, set once when the holder is created, reads that stored
 * bean to pick a screen and opens it with the bean in a Bundle.
 */
package com.lanledex.driverport.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanledex.driverport.R;
import com.lanledex.driverport.model.WorkStreamItemBean;
import com.lanledex.driverport.ui.activity.WorkFinishActivity;
import com.lanledex.driverport.ui.activity.WorkStreamDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class WorkStreamRvAdapter extends RecyclerView.Adapter {

    /**
     * Replaced as a reference by setItemBeanLists. getItemCount reports zero rows when it is null.
     */
    private List<WorkStreamItemBean.DataBean> mItemBeanLists = new ArrayList<>();
    private Context mContext;
    /**
     * Bundle key for the clicked bean. It is stored with putSerializable, so DataBean must be
     * Serializable for this to compile.
     */
    public final static String WORK_STREAM = "work_stream";

    public WorkStreamRvAdapter(Context context) {
        this.mContext = context;
    }

    public void setItemBeanLists(List<WorkStreamItemBean.DataBean> itemBeanLists) {
        mItemBeanLists = itemBeanLists;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_work_stream, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).setData(mItemBeanLists.get(position));
    }

    @Override
    public int getItemCount() {
        if (mItemBeanLists != null)
            return mItemBeanLists.size();
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.work_name) TextView mWorkName;
        @BindView(R.id.work_score) TextView mWorkScore;
        @BindView(R.id.start_date) TextView mStartDate;
        @BindView(R.id.over_date) TextView mOverDate;
        @BindView(R.id.work_people) TextView mWorkPeople;

        /**
         * Overwritten by each setData call. The listener created in the constructor reads it at
         * click time, so a recycled holder opens the bean it currently shows.
         */
        private WorkStreamItemBean.DataBean mDataBean;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Attached once per holder, not once per bind. It depends on setData having run before
            // the first tap.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(WORK_STREAM, mDataBean);
                    // status: 1 = hosted by me, 2 = pending, 3 = finished
                    switch (mDataBean.status) {
                        // Status 1 opens the detail screen, and 2 or 3 open the finish screen. Any
                        // other value matches no case, so the tap does nothing.
                        case 1:
                            go2activity(WorkStreamDetailActivity.class, bundle);
                            break;
                        case 2:
                        case 3:
                            go2activity(WorkFinishActivity.class, bundle);
                            break;
                    }
                }
            });
        }

        public void setData(WorkStreamItemBean.DataBean dataBean) {
            mDataBean = dataBean;
            mWorkName.setText(dataBean.title);
            // For a status outside 1 to 3 no case runs, and mWorkScore keeps the text it had
            // before.
            switch (dataBean.status) {
                case 1:
                    mWorkScore.setText("主办");
                    break;
                case 2:
                    mWorkScore.setText("待完成");
                    break;
                case 3:
                    mWorkScore.setText("已完成");
                    break;
            }
            // Each of stime, etime and name is placed into its own format string resource via
            // String.format, so a null value appears as the text "null".
            String startDate = String.format(mContext.getString(R.string.start_date), dataBean.stime);
            mStartDate.setText(startDate);
            String endDate = String.format(mContext.getString(R.string.end_date), dataBean.etime);
            mOverDate.setText(endDate);
            String name = String.format(mContext.getString(R.string.work_people), dataBean.name);
            mWorkPeople.setText(name);
        }

        /**
         * Starts the given activity class from the adapter's context, with the bundle's entries
         * copied in as intent extras.
         */
        public void go2activity(Class clz, Bundle bundle) {
            Intent intent = new Intent(mContext, clz);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }
    }
}
