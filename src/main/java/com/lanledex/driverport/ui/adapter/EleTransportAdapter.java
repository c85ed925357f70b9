/*
 * Shows a list of transport orders as RecyclerView rows and routes a tap on a row to the screen
 * that fits the order's status. setLists replaces the whole list and redraws. onBindViewHolder
 * hands the bean at a position to the holder's setData, which fills the texts, picks a status icon
 * and remembers the bean. The click listener is set once in the holder's constructor and reads
 * that remembered bean, so a tap acts on whatever order the recycled row last showed. Before any
 * navigation the bean is posted as a sticky EventBus event, and some screens also get it as an
 * intent extra.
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
import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.EleTransportItermBean;
import com.lanledex.driverport.ui.activity.DriverLogActivity;
import com.lanledex.driverport.ui.activity.EleTranDetailActivity;
import com.lanledex.driverport.ui.activity.StartTaskActivity;
import com.lanledex.driverport.ui.activity.TransportDetailActivity;
import com.lanledex.driverport.utils.SPUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EleTransportAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<EleTransportItermBean.DataBean> mLists;

    public EleTransportAdapter(Context context) {
        mContext = context;
    }

    /**
     * The list is kept by reference, and notifyDataSetChanged rebinds every row.
     */
    public void setLists(List<EleTransportItermBean.DataBean> lists) {
        mLists = lists;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ele_transport, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).setData(mLists.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as zero rows, so nothing is bound before setLists.
        if (mLists != null) {
            return mLists.size();
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.task_status)
        ImageView mTaskStatus;
        @BindView(R.id.route)
        TextView mRoute;

        /**
         * Order last bound to this holder. The click listener reads it at tap time, not when the
         * holder is created.
         */
        private EleTransportItermBean.DataBean mDataBean;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posted sticky before the switch, so a screen opened afterwards can still
                    // receive the bean. This also happens for statuses that open nothing.
                    EventBus.getDefault().postSticky(mDataBean);
                    // Status 0 opens the detail screen with the bean as the data extra. Status 1,
                    // and any value other than 0, 2 or 3, opens nothing. Status 3 goes through
                    // go2Activity with ids only.
                    switch (mDataBean.status) {
                        case 0://运单未接受
                            Intent intent = new Intent(mContext, EleTranDetailActivity.class);
                            intent.putExtra("data", mDataBean);
                            mContext.startActivity(intent);
                            break;
                        case 1:
                            break;
                        case 2://运单进行中
                            // A non-empty status_msg separates an order already under way from one
                            // that is accepted but not started. setData uses the same test to
                            // choose the underway or accepted icon.
                            if (!mDataBean.status_msg.equals("")) {
                                // DriverLogActivity gets the order only through this stored
                                // form_id (its address posts read it from MyApp), not through extras.
                                SPUtils.setInt("form_id", mDataBean.form_id);
                                MyApp.form_id = mDataBean.form_id;
                                Intent it = new Intent(mContext, DriverLogActivity.class);
                                mContext.startActivity(it);
                            } else {
                                // An accepted order with an empty status_msg opens
                                // StartTaskActivity and passes the whole bean as the data extra.
                                Intent itIn = new Intent(mContext, StartTaskActivity.class);
                                itIn.putExtra("data", mDataBean);
                                mContext.startActivity(itIn);
                            }
                            break;
                        case 3://运单完成
                            go2Activity(TransportDetailActivity.class);
                            break;
                    }
                }
            });
        }

        /**
         * Passes only the order id and status as extras, not the bean. The target screen has these
         * two values plus the sticky event.
         */
        private void go2Activity(Class activityClass) {
            Intent intent = new Intent(mContext, activityClass);
            intent.putExtra("transport_id", mDataBean.id);
            intent.putExtra("transport_status", mDataBean.status);
            mContext.startActivity(intent);
        }

        public void setData(EleTransportItermBean.DataBean bean, int position) {
            this.mDataBean = bean;
            // R.string.task_num serves as a format pattern, and the order id is its single
            // argument.
            String orderId = String.format(mContext.getString(R.string.task_num), bean.orderid);
            mTaskNum.setText(orderId);
            mStartStation.setText(bean.from_adress);
            mEndStation.setText(bean.to_adress);
            mTextDate.setText(bean.start_time);
            mTextBody.setText(bean.wupin);
            // The weight is num with the unit suffix appended, so a num of 12 shows as 12 followed
            // by that unit.
            mTextWeight.setText(bean.num + "吨");
            mRoute.setText(bean.luxian);
            // Statuses 0 to 3 each set an icon. Any other value leaves whatever icon the recycled
            // row showed before.
            switch (bean.status) {
                case 0:
                    mTaskStatus.setImageResource(R.drawable.wait_receive);
                    break;
                case 1:
                    mTaskStatus.setImageResource(R.drawable.not_accepted);
                    break;
                case 2:
                    if (!mDataBean.status_msg.equals("")) {
                        mTaskStatus.setImageResource(R.drawable.underway);
                    } else {
                        mTaskStatus.setImageResource(R.drawable.accepted);
                    }
                    break;
                case 3:
                    mTaskStatus.setImageResource(R.drawable.complete);
                    break;
            }
        }
    }
}
