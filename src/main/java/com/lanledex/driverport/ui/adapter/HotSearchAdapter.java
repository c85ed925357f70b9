/*
 * Shows a list of strings as clickable rows and reports a tap to a listener set by the caller, as
 * the row's position. onBindViewHolder stores the position in the row view's tag. The adapter
 * itself is registered as every row's click handler and reads that tag back in onClick.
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

import java.util.List;

public class HotSearchAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private Context mContext;
    private List<String> mList;

    public HotSearchAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<String> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_qun_view, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // One adapter instance is the click handler for all rows. The position comes from the
        // view's tag, not from the holder.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.setData(mList.get(position), position);
        // Set on every bind, so a recycled row reports its current position. A row bound at
        // position 4 is tagged 4, and a tap on it sends 4.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.search_qun)
        public TextView mSearchQun;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(String s, int position) {
            mSearchQun.setText(s);
        }
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps are ignored.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }
    //define interface
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    /**
     * Replaces any earlier listener. Passing null turns off tap reporting.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }



}
