/*
 * Lists in-transit transport orders as rows showing order number, stations, date, goods, weight
 * and route, and opens a detail screen when a row is tapped. setList swaps the list and redraws;
 * until then the count is zero. Each holder keeps the bean last bound into it, and its click
 * handler passes that bean on to EleTranDetailActivity.
 */
package com.lanledex.driverport.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanledex.driverport.R;
import com.lanledex.driverport.model.EleTransportItermBean;
import com.lanledex.driverport.ui.activity.EleTranDetailActivity;
import com.lanledex.driverport.ui.listener.OnImageClickListener;

import java.util.List;

/**
 * 在途电子运单
 */
public class DrivingAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<EleTransportItermBean.DataBean> mList;
    private OnImageClickListener mListener;

    public DrivingAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<EleTransportItermBean.DataBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ele_transport, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Binding indexes mList directly; it is reached only while getItemCount is above zero,
        // which needs a non-null list.
        EleTransportItermBean.DataBean dataBean = mList.get(i);
        holder.setData(dataBean, i);
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.task_status)
        ImageView mTaskStatus;
        @BindView(R.id.task_num)
        TextView mTaskNum;
        @BindView(R.id.start_station)
        TextView mStartStation;
        @BindView(R.id.end_station)
        TextView mEndStation;
        @BindView(R.id.text_date)
        TextView mTextDate;
        @BindView(R.id.text_body)
        TextView mTextBody;
        @BindView(R.id.text_weight)
        TextView mTextWeight;
        @BindView(R.id.route)
        TextView mRoute;
        /**
         * Replaced on every bind, so after recycling a tap opens the row now shown, not the one
         * first bound.
         */
        private EleTransportItermBean.DataBean mDataBean;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //启动到运单详情
                    Intent intent = new Intent(mContext,EleTranDetailActivity.class);
                    // The bean travels under the key "data", so the receiving screen must use the
                    // same key; putExtra accepts the bean only as a Serializable or Parcelable.
                    intent.putExtra("data",mDataBean);
                    mContext.startActivity(intent);
                }
            });
        }

        public void setData(EleTransportItermBean.DataBean dataBean,int pos) {
            mDataBean = dataBean;
            // The task_num resource acts as the format pattern and orderid fills it, so the
            // pattern decides where the id appears.
            String num = String.format(mContext.getString(R.string.task_num), dataBean.orderid);
            mTaskNum.setText(num);
            mStartStation.setText(dataBean.from_adress);
            mEndStation.setText(dataBean.to_adress);
            mTextDate.setText(dataBean.start_time);
            mTextBody.setText(dataBean.wupin);
            // The unit 吨 is appended after num as it stands, so a num of 12.5 shows as 12.5吨.
            mTextWeight.setText(dataBean.num + "吨");
            mRoute.setText(dataBean.luxian);
        }
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        mListener = listener;
    }
}
