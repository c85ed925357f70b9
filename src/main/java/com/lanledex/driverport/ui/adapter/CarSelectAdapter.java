/*
 * Shows plates as single-choice rows, each with a check box, and keeps the chosen bean for the
 * caller. A row tap clears the previous choice, both on screen and in its bean's selected flag,
 * and then marks the tapped row. getSelectData returns the list holding that choice. Rows appear
 * only after setBeanList, since the count is zero while no list is set.
 */
package com.lanledex.driverport.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanledex.driverport.R;
import com.lanledex.driverport.model.CarNumItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索车板适配器
 */
public class CarSelectAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<CarNumItemBean.DataBean> mBeanList;
    private RecyclerView mSearchRv;
    /**
     * Position of the checked row, or -1 when nothing is checked; it indexes mBeanList.
     */
    private int mSelectedPos = -1;
    /**
     * Holds at most one bean, because each tap clears it before adding.
     */
    private List<CarNumItemBean.DataBean> mSelectData = new ArrayList<>();

    public CarSelectAdapter(Context context, RecyclerView searchRv) {
        mContext = context;
        mSearchRv = searchRv;
    }

    /**
     * Clears the checked index and the selection; the selected flags on the beans are left
     * unchanged.
     */
    public void setBeanList(List<CarNumItemBean.DataBean> beanList) {
        mSelectedPos = -1;
        mSelectData.clear();
        mBeanList = beanList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_car_num, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        ViewHolder holder = (ViewHolder) viewHolder;
        CarNumItemBean.DataBean dataBean = mBeanList.get(pos);
        holder.mCarNum.setText(dataBean.chepai);
        // The box state comes from the bean's selected flag, so a rebound row shows the choice
        // made in the click handler.
        holder.mCb.setChecked(dataBean.isSelected());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSelectedPos != -1) {
                    // findViewHolderForLayoutPosition returns null when that row is off screen.
                    // The else branch then asks for a rebind, which runs on a later layout pass
                    // after the flag below is cleared, so the row is drawn unchecked.
                    ViewHolder mHolder = (ViewHolder) mSearchRv.findViewHolderForLayoutPosition(mSelectedPos);
                    if (mHolder != null) {
                        //如果holder在屏幕中，通过返回holder去实现取消选中
                        mHolder.mCb.setChecked(false);
                    } else {
                        //如果holder不在屏幕中，调用notifyItemChanged刷新
                        notifyItemChanged(mSelectedPos);
                    }
                    mBeanList.get(mSelectedPos).setSelected(false);
                    mSelectData.clear();
                    // Tapping the checked row again clears and then resets the same bean, so it
                    // stays chosen. Example: with row 2 chosen, tapping row 5 unchecks 2, sets
                    // mSelectedPos to 5 and leaves only bean 5 in mSelectData.
                    mSelectedPos = pos;
                    mBeanList.get(mSelectedPos).setSelected(true);
                    mSelectData.add(mBeanList.get(mSelectedPos));
                    holder.mCb.setChecked(true);

                } else {
                    //如果为第一个选中，则直接赋值
                    mSelectedPos = pos;
                    mBeanList.get(mSelectedPos).setSelected(true);
                    mSelectData.add(mBeanList.get(mSelectedPos));
                    holder.mCb.setChecked(true);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mBeanList != null ? mBeanList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb)
        CheckBox mCb;
        @BindView(R.id.car_num)
        TextView mCarNum;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the adapter's own list, which a later tap or setBeanList clears in place.
     */
    public List<CarNumItemBean.DataBean> getSelectData(){
        return mSelectData;
    }
}
