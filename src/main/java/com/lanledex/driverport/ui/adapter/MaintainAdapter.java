/*
 * Shows maintenance records in a RecyclerView, one row per bean with plate, type, time, mileage
 * and cost. setBeanList swaps in a new list and redraws every row. Each ViewHolder finds its five
 * text views once, when it is created.
 */
package com.lanledex.driverport.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanledex.driverport.R;
import com.lanledex.driverport.model.MaintainItemBean;

import java.util.List;

/**
 * 维修保养记录：车牌、类型、时间、里程、金额
 */
public class MaintainAdapter extends RecyclerView.Adapter<MaintainAdapter.ViewHolder> {

    private Context mContext;
    private List<MaintainItemBean.DataBean> mBeanList;

    public MaintainAdapter(Context context) {
        mContext = context;
    }

    public void setBeanList(List<MaintainItemBean.DataBean> list) {
        // The list is kept by reference, and notifyDataSetChanged rebinds all rows.
        mBeanList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rv_maintain, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MaintainItemBean.DataBean bean = mBeanList.get(position);
        holder.mCarNum.setText(bean.chepai);
        holder.mType.setText(bean.type);
        holder.mTime.setText(bean.time);
        // Units are appended to the raw values, so a lishu of 1200 shows as 1200公里 and a money of
        // 350 shows as 350元.
        holder.mLishu.setText(bean.lishu + "公里");
        holder.mMoney.setText(bean.money + "元");
    }

    @Override
    public int getItemCount() {
        // Before setBeanList is called, or after it is given null, the list shows no rows.
        return mBeanList != null ? mBeanList.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mCarNum;
        TextView mType;
        TextView mTime;
        TextView mLishu;
        TextView mMoney;

        ViewHolder(View itemView) {
            super(itemView);
            mCarNum = (TextView) itemView.findViewById(R.id.car_num);
            mType = (TextView) itemView.findViewById(R.id.type);
            mTime = (TextView) itemView.findViewById(R.id.time);
            mLishu = (TextView) itemView.findViewById(R.id.lishu);
            mMoney = (TextView) itemView.findViewById(R.id.money);
        }
    }
}
