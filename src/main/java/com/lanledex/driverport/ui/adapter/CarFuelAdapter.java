/*
 * Lists FuelItemBean.DataBean entries in a RecyclerView. Each row shows a plate, a value from
 * licheng, an amount with a suffix, a time, and a price in a NumberAnimTextView. Tapping a row
 * opens FuelDetailActivity with that row's bean. setBeanList replaces the list and redraws, and a
 * null list shows nothing. Each holder stores its current bean in setData so the listener set in
 * its constructor can pass it on.
 */
package com.lanledex.driverport.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanledex.driverport.R;
import com.lanledex.driverport.model.FuelItemBean;
import com.lanledex.driverport.ui.activity.FuelDetailActivity;
import com.lanledex.driverport.ui.weight.NumberAnimTextView;

import java.util.List;

public class CarFuelAdapter extends RecyclerView.Adapter {

    private List<FuelItemBean.DataBean> mBeanList;
    private Context mContext;

    public CarFuelAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setBeanList(List<FuelItemBean.DataBean> list) {
        mBeanList = list;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.item_rv_fuel, parent, false);
        ViewHolder holder = new ViewHolder(root);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (CarFuelAdapter.ViewHolder) holder;
        h.setData(mBeanList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list keeps onBindViewHolder from reading a list that setBeanList
        // has not provided yet.
        return mBeanList != null ? mBeanList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.car_num)
        TextView mCarNum;
        @BindView(R.id.through_num)
        TextView mThroughNum;
        @BindView(R.id.fuel_num)
        TextView mFuelNum;
        @BindView(R.id.fuel_time)
        TextView mFuelTime;
        @BindView(R.id.money)
        NumberAnimTextView mMoney;
        /**
         * Set by each setData call and read by the click listener, so a tap always sends the bean
         * this holder currently displays.
         */
        private FuelItemBean.DataBean mDataBean;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, FuelDetailActivity.class);
                    // The bean travels under the key "bean", which FuelDetailActivity must read.
                    // The bean has to be Serializable or Parcelable for putExtra.
                    intent.putExtra("bean", mDataBean);
                    mContext.startActivity(intent);
                }
            });
        }

        public void setData(FuelItemBean.DataBean bean, int position) {
            mDataBean = bean;
            mCarNum.setText(bean.chepai);
            mThroughNum.setText(bean.licheng);
            // num is joined with a fixed suffix string. A null num shows as "null" followed by the
            // suffix.
            mFuelNum.setText(bean.num + "升");
            mFuelTime.setText(bean.time);
            // The postfix is set on each bind, before the number, so a reused view gets it again
            // together with the new price.
            mMoney.setPostfixString("元");
            mMoney.setNumberString(bean.price);
        }
    }

}
