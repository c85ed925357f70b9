/*
 * Shows notices as a RecyclerView list of title and summary rows. setItemBeens replaces the list
 * and redraws it. Each holder remembers the bean it last showed, and tapping the row opens
 * NewsDetailActivity with that bean's id under "id".
 */
package com.lanledex.driverport.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanledex.driverport.R;
import com.lanledex.driverport.model.NoticeItemBean;
import com.lanledex.driverport.ui.activity.NewsDetailActivity;

import java.util.List;

/**
 * 公告列表：每行标题和摘要，点击打开公告详情
 */
public class NoticeAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<NoticeItemBean.DataBean> mItemBeens;

    public NoticeAdapter(Context context) {
        this.mContext = context;
    }

    public void setItemBeens(List<NoticeItemBean.DataBean> itemBeens) {
        this.mItemBeens = itemBeens;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_notice_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).setData(mItemBeens.get(position));
    }

    @Override
    public int getItemCount() {
        // With no list set, the adapter reports zero rows.
        return mItemBeens != null ? mItemBeens.size() : 0;
    }

    /**
     * Not static, because the click listener needs the adapter's mContext to start the detail
     * page.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvTitle;
        TextView mTvDesc;
        /**
         * Replaced on every bind, so the single listener set in the constructor always opens the
         * notice that the recycled row currently shows.
         */
        private NoticeItemBean.DataBean mBean;

        ViewHolder(View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mTvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, NewsDetailActivity.class);
                    intent.putExtra("id", mBean.id);
                    mContext.startActivity(intent);
                }
            });
        }

        void setData(NoticeItemBean.DataBean bean) {
            mBean = bean;
            mTvTitle.setText(bean.title);
            mTvDesc.setText(bean.description);
        }
    }
}
