/*
 * Shows notice entries as list rows by overriding two hooks of BaseRecycleViewAdapter. getItemView
 * inflates one row, and BindView writes a NoticeBean.DataBean's title and content into that row's
 * two text views.
 */
package com.lanledex.driverport.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanledex.driverport.R;
import com.lanledex.driverport.model.NoticeBean;
import com.lanledex.driverport.trainonline.BaseRecycleViewAdapter;

public class NoticeListAdapter extends BaseRecycleViewAdapter<NoticeBean.DataBean> {

    public NoticeListAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getItemView() {
        View view = View.inflate(mContext,R.layout.view_notice_item,null);
        // The layout is inflated with no parent, so its size is set here: rows fill the list width
        // and wrap their content height.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    protected void BindView(View view, NoticeBean.DataBean data) {
        super.BindView(view, data);
        // A new holder is made on every BindView call, so both views are looked up by id again
        // each time a row is filled.
        ViewHolder holder = new ViewHolder(view);
        holder.mTvTitle.setText(data.title);
        holder.mTvDesc.setText(data.content);
    }

    static class ViewHolder{
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;

        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
