/*
 * Lists the log entries of one transport in a RecyclerView. The list starts empty, so the count is
 * zero until setItemBeanLists supplies entries; each bind passes one entry to the holder, which
 * shows its name and formats its start and end times through DateUtils.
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
import com.lanledex.driverport.model.TransportDetailBean;
import com.lanledex.driverport.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class TransportDetailAdapter extends RecyclerView.Adapter {
    Context mContext;
    /**
     * Starts as an empty list rather than null; a null set later is still handled by getItemCount.
     */
    private List<TransportDetailBean.DataBean.JslogBean> mLogLists = new ArrayList<>();

    public TransportDetailAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the whole list by reference and redraws every row.
     */
    public void setItemBeanLists(List<TransportDetailBean.DataBean.JslogBean> logLists) {
        this.mLogLists = logLists;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_rv_transport_detail, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).setData(mLogLists.get(position));
    }

    @Override
    public int getItemCount() {
        if (mLogLists != null) {
            return mLogLists.size();
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The start time is shown in the documents_name view and the name in
         * documents_subordinate.
         */
        @BindView(R.id.documents_name)
        TextView mStartTime;
        @BindView(R.id.documents_subordinate)
        TextView mName;
        @BindView(R.id.over_date)
        TextView mEndTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(TransportDetailBean.DataBean.JslogBean itemBean) {
            mName.setText(itemBean.name);
            // Both times go through the same DateUtils conversion, so start and end render in one
            // format.
            String stimeT = DateUtils.getDateToString(itemBean.stime);

            mStartTime.setText(stimeT);
            String etimeT = DateUtils.getDateToString(itemBean.etime);
            mEndTime.setText(etimeT);
        }
    }
}
