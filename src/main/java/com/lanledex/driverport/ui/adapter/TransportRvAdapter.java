/*
 * Lists transport tasks in a RecyclerView and opens TransportDetailActivity for the tapped task.
 * setItemBeanLists replaces the data and redraws; each bind copies one task into its holder, which
 * fills the row and keeps the task and its status. The click listener, set once when the holder is
 * built, reads that kept state, so it always acts on the task last bound to that row.
 */
package com.lanledex.driverport.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanledex.driverport.R;
import com.lanledex.driverport.model.TransportItemBean;
import com.lanledex.driverport.ui.activity.TransportDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class TransportRvAdapter extends RecyclerView.Adapter {
    /**
     * Extra keys for the task id and status sent to TransportDetailActivity; public so other
     * classes can read the extras under the same keys.
     */
    public static final String TRANSPORT_ID = "transport_id";
    public static final String TRANSPORT_STATUS = "transport_status";
    private Context mContext;
    /**
     * Empty, not null, until data arrives, so the first layout pass shows no rows.
     */
    private List<TransportItemBean.DataBean> mItemBeanLists = new ArrayList<>();

    public TransportRvAdapter(Context context) {
        mContext = context;
    }

    public void setItemBeanLists(List<TransportItemBean.DataBean> itemBeanLists) {
        mItemBeanLists = itemBeanLists;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_rv_transport, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        ((ViewHolder) holder).setData(mItemBeanLists.get(position));
    }

    @Override
    public int getItemCount() {
        if (mItemBeanLists != null) {
            return mItemBeanLists.size();
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.task_num)
        TextView mTaskNum;
        @BindView(R.id.initiate_station)
        TextView mInitiateStation;
        @BindView(R.id.end_station)
        TextView mEndStation;
        @BindView(R.id.task_status)
        TextView mTaskStatus;
        @BindView(R.id.text_date)
        TextView mTextDate;
        @BindView(R.id.text_body)
        TextView mTextBody;
        @BindView(R.id.text_weight)
        TextView mTextWeight;
        /**
         * Status and task of the current binding; set in setData and read by the click listener.
         */
        private int mStatus;
        private TransportItemBean.DataBean mTransportItemBean;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // One listener per holder, registered here rather than on each bind, because the
            // holder's fields already follow whichever task is bound.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, TransportDetailActivity.class);
                    // Sends the bound task's id and its status code exactly as received, e.g.
                    // status 2 for the third label in setData.
                    intent.putExtra(TRANSPORT_ID, mTransportItemBean.id);
                    intent.putExtra(TRANSPORT_STATUS, mStatus);
                    mContext.startActivity(intent);
                }
            });
        }

        public void setData(TransportItemBean.DataBean itemBean) {
            mTransportItemBean = itemBean;
            // The task number is shown after a fixed label.
            mTaskNum.setText("任务号:" + itemBean.orderid);
            mInitiateStation.setText(itemBean.from_adress);
            mEndStation.setText(itemBean.to_adress);

            mStatus = itemBean.status;
            // Each of 0 to 3 sets its own label with the same colour; any other value matches no
            // case and leaves the status view as it was.
            switch (mStatus) {
                case 0:
                    mTaskStatus.setText("未接受");
                    mTaskStatus.setTextColor(Color.parseColor("#00C094"));
                    break;
                case 1:
                    mTaskStatus.setText("取消");
                    mTaskStatus.setTextColor(Color.parseColor("#00C094"));
                    break;
                case 2:
                    mTaskStatus.setText("运输中");
                    mTaskStatus.setTextColor(Color.parseColor("#00C094"));
                    break;
                case 3:
                    mTaskStatus.setText("完成");
                    mTaskStatus.setTextColor(Color.parseColor("#00C094"));
                    break;
            }

            mTextDate.setText(itemBean.start_time);
            mTextBody.setText(itemBean.wupin);
            mTextWeight.setText(itemBean.num);
        }
    }
}
