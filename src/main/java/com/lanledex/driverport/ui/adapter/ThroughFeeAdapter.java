/*
 * Shows fee records in a RecyclerView: setBeanList replaces the data and redraws,
 * onCreateViewHolder inflates one row per holder, and onBindViewHolder hands the record at a
 * position to that holder's setData. Holder fields are filled by ButterKnife from their @BindView
 * ids when the holder is built. Until a list is set the item count is zero.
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
import com.lanledex.driverport.model.ThroughItemBean;
import com.lanledex.driverport.utils.DateUtils;

import java.util.List;

public class ThroughFeeAdapter extends RecyclerView.Adapter {

    private Context mContext;

    public ThroughFeeAdapter(Context context) {
        mContext = context;
    }

    private List<ThroughItemBean.DataBean> mBeanList;

    /**
     * Stores the caller's list as is and redraws every row; passing null empties the view.
     */
    public void setBeanList(List<ThroughItemBean.DataBean> beanList) {
        this.mBeanList = beanList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against the parent without attaching keeps the XML layout params while
        // RecyclerView adds the row itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_through_view, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).setData(mBeanList.get(position),position);
    }

    @Override
    public int getItemCount() {
        if (mBeanList != null) {
            return mBeanList.size();
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.money)
        TextView mMoney;
        @BindView(R.id.piao_num)
        TextView mPiaoNum;
        @BindView(R.id.start_station)
        TextView mStartStation;
        @BindView(R.id.end_station)
        TextView mEndStation;
        @BindView(R.id.time)
        TextView mTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(ThroughItemBean.DataBean dataBean,int postion) {
            mTitle.setText(dataBean.chepai);
            mStartStation.setText(dataBean.start);
            mEndStation.setText(dataBean.end);
            // Count and price each get a fixed unit character appended, e.g. num 3 shows as "3张".
            mPiaoNum.setText(dataBean.num + "张");
            mMoney.setText(dataBean.price + "元");
            // time must hold a decimal long, which DateUtils formats; any other text throws
            // NumberFormatException here.
            mTime.setText(DateUtils.getDateToString(Long.parseLong(dataBean.time)));
        }
    }
}
