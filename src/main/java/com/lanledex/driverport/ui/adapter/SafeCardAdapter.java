/*
 * Lists SafeCardItemBeam entries, each showing cn_name, un_code and type text plus an icon chosen
 * by is_sc. setLists swaps the list and redraws, and onBindViewHolder hands each entry to its
 * holder, which keeps it for the row click. A row tap opens SafeCardDetailActivity with the
 * entry's id, is_sc and cn_name. An icon tap is forwarded, with the whole list, to the listener
 * set by setOnImageClickListener.
 */
package com.lanledex.driverport.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanledex.driverport.R;
import com.lanledex.driverport.model.SafeCardItemBeam;
import com.lanledex.driverport.ui.activity.SafeCardDetailActivity;
import com.lanledex.driverport.ui.listener.OnImageClickListener;

import java.util.List;

public class SafeCardAdapter extends RecyclerView.Adapter{

    private Context mContext;
    private List<SafeCardItemBeam.DataBean> mLists;
    private OnImageClickListener mListener;
    public SafeCardAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The list is held by reference, so the image listener later receives this same list object.
     */
    public void setLists(List<SafeCardItemBeam.DataBean> lists) {
        this.mLists = lists;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_safe_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.setData(mLists.get(position),position);
    }

    @Override
    public int getItemCount() {
        // Zero rows until setLists is given a non-null list.
        return mLists != null?mLists.size():0;
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.mListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.un_num)
        TextView mUnNum;
        @BindView(R.id.danger_type)
        TextView mDangerType;
        @BindView(R.id.shoucang)
        ImageView mShoucang;
        private SafeCardItemBeam.DataBean mSafeCardItemBeam;
        private int mPosition;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The position given to the listener is looked up at click time, as rows move without
            // a rebind.
            mShoucang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, icon taps do nothing.
                    if (mListener != null) {
                        // The listener gets the tapped view, the holder's current adapter
                        // position, which is RecyclerView.NO_POSITION (-1) while the row is being
                        // removed, and the adapter's whole list.
                        mListener.imageClick(v, getAdapterPosition(), mLists);
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, SafeCardDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The detail screen gets three values from the last bound entry, in a Bundle
                    // under the keys id, is_shoucang and cname.
                    bundle.putInt("id", mSafeCardItemBeam.id);
                    bundle.putInt("is_shoucang", mSafeCardItemBeam.is_sc);
                    bundle.putString("cname", mSafeCardItemBeam.cn_name);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }

        public void setData(SafeCardItemBeam.DataBean bean, int position) {
            this.mSafeCardItemBeam = bean;
            mPosition = position;
            mName.setText(bean.cn_name);
            mUnNum.setText(bean.un_code);
            mDangerType.setText(bean.type);
            // Only is_sc equal to 1 selects the shoucang drawable; 0 or any other value selects
            // quxiaoshoucang. Both branches set an image, so a recycled row never keeps the
            // previous entry's icon.
            if (bean.is_sc == 1) {
                mShoucang.setImageResource(R.drawable.shoucang);
            } else {
                mShoucang.setImageResource(R.drawable.quxiaoshoucang);
            }
        }
    }
}
