/*
 * Lists AccidentListBean.DataBean entries in a RecyclerView, each row showing a plate, an address,
 * a time and an image, and opens AccidentDetailActivity for the row that is tapped. setBeanList
 * swaps the backing list and redraws. A null list shows no rows. Each holder remembers the bean it
 * last displayed, so its click listener, set once in the constructor, sends the bean of the row
 * currently shown.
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

import com.bumptech.glide.Glide;
import com.lanledex.driverport.R;
import com.lanledex.driverport.app.Conts;
import com.lanledex.driverport.model.AccidentListBean;
import com.lanledex.driverport.ui.activity.AccidentDetailActivity;

import java.util.List;

public class CarAccidentAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference from setBeanList. It is null until that call.
     */
    private List<AccidentListBean.DataBean> mBeanList;
    private Context mContext;

    public CarAccidentAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setBeanList(List<AccidentListBean.DataBean> list) {
        mBeanList = list;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.item_rv_accident, parent, false);
        ViewHolder holder = new ViewHolder(root);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (CarAccidentAdapter.ViewHolder) holder;
        h.setData(mBeanList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked for an item from it.
        return mBeanList != null ? mBeanList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView mImg;
        @BindView(R.id.car_num)
        TextView mCarNum;
        @BindView(R.id.address)
        TextView mAddress;
        @BindView(R.id.time)
        TextView mTime;

        /**
         * Replaced on every setData and read only when the row is tapped. Because of this, a
         * reused holder opens the entry it now shows.
         */
        private AccidentListBean.DataBean mDataBean;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is attached once per holder, not on each bind, and reads mDataBean at
            // the moment of the click.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, AccidentDetailActivity.class);
                    // The bean is stored under the key "data", and the detail screen must read
                    // that same key. putExtra needs the bean to be Serializable or Parcelable.
                    intent.putExtra("data", mDataBean);
                    mContext.startActivity(intent);
                }
            });
        }

        public void setData(AccidentListBean.DataBean bean, int position) {
            mDataBean = bean;
            mCarNum.setText(bean.chepai);
            mAddress.setText(bean.adress);
            mTime.setText(bean.time);
            // The image path is appended to the image host Conts.IMG_URL; a null img gives a URL
            // ending in "null".
            Glide.with(mContext)
                    .load(Conts.IMG_URL + bean.img)
                    .centerCrop()
                    .into(mImg);
        }
    }

}
