/*
 * Lists violation records in a RecyclerView. The list starts empty and is replaced wholesale by
 * setItemBeanLists, which redraws all rows; each bind hands one record to its holder, which writes
 * three fields into the row and substitutes a fixed placeholder when the name is missing.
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
import com.lanledex.driverport.model.ViolationItemBean;

import java.util.ArrayList;
import java.util.List;

public class ViolationRvAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Empty list, not null, until data arrives; a null passed later still yields a count of zero.
     */
    private List<ViolationItemBean.DataBean> mItemBeanLists = new ArrayList<>();

    public ViolationRvAdapter(Context context) {
        mContext = context;
    }

    public void setItemBeanLists( List<ViolationItemBean.DataBean> beanLists) {
        this.mItemBeanLists = beanLists;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against the parent but not attached, so XML layout params are kept and
        // RecyclerView attaches the row itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_rv_violation, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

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


        @BindView(R.id.violation_car_num)
        TextView mViolationCarNum;
        @BindView(R.id.violation_driving)
        TextView mViolationDriving;
        @BindView(R.id.violation_date)
        TextView mViolationDate;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(ViolationItemBean.DataBean itemBean) {
            mViolationCarNum.setText(itemBean.chepai);
            // A null or empty name both show the placeholder text; any other name, even one of
            // only spaces, is shown as is.
            if (itemBean.name == null || itemBean.name.equals("")){
                mViolationDriving.setText("未知");
            }else {
                mViolationDriving.setText(itemBean.name);
            }
            mViolationDate.setText(itemBean.time);
        }
    }
}
