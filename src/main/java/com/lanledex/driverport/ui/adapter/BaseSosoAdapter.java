/*
 * Shows SosoListBean.ListBean entries in a RecyclerView, one inflated row per entry, each with an
 * image, a message, a formatted time and a status icon. setList replaces the whole list and
 * redraws every row. Until setList is called, the adapter reports zero items. Each ViewHolder
 * binds its views through ButterKnife once, when it is created, and setData refills it every time
 * it is bound to a position.
 */
package com.lanledex.driverport.ui.adapter;

import android.content.Context;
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
import com.lanledex.driverport.model.SosoListBean;
import com.lanledex.driverport.utils.DateUtils;

import java.util.List;

public class BaseSosoAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private  List<SosoListBean.ListBean> mList;

    public BaseSosoAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The list is stored by reference. Changes made to it afterwards reach the screen only after
     * another notify call.
     */
    public void setList(List<SosoListBean.ListBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params but leaves attaching it to the RecyclerView.
        View root = LayoutInflater.from(mContext).inflate(R.layout.sosorec_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(root);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // mList must be non-null here. It is, because getItemCount returns 0 while the list is
        // null, so no position is bound.
        viewHolder.setData(mList.get(position), position);
        viewHolder.setIsRecyclable(true);
    }

    @Override
    public int getItemCount() {
        // A null list, the state before setList, counts as empty.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_soso_rec_img)
        ImageView mIvSosoRecImg;
        @BindView(R.id.iv_soso_rec_statu)
        ImageView mIvSosoRecStatu;
        @BindView(R.id.iv_soso_rec_comp)
        ImageView mIvSosoRecComp;
        @BindView(R.id.tv_soso_detail)
        TextView mTvSosoDetail;
        @BindView(R.id.tv_soso_time)
        TextView mTvSosoTime;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from this row's view, so they are ready before setData
            // runs.
            ButterKnife.bind(this, itemView);
        }

        public void setData(SosoListBean.ListBean bean, int position) {
            // The image path from the bean is appended to the image host Conts.IMG_URL; a null
            // img1 becomes the text "null" in the URL.
            Glide.with(mContext)
                    .load(Conts.IMG_URL + bean.img1)
                    .centerCrop()
                    .into(mIvSosoRecImg);
            mTvSosoDetail.setText(bean.msg);
            // addtime is turned into display text by DateUtils.getDateToString.
            mTvSosoTime.setText(DateUtils.getDateToString(bean.addtime));
            // Status 0, 1 and 2 each pick one of three icons. Any other value sets nothing, so the
            // icon stays as whatever this reused holder last showed.
            switch (bean.status){
                case 0:
                    mIvSosoRecStatu.setImageResource(R.drawable.icon_soso_fail);
                    break;
                case 1:
                    mIvSosoRecStatu.setImageResource(R.drawable.icon_no_pass);
                    break;
                case 2:
                    mIvSosoRecStatu.setImageResource(R.drawable.icon_soso_success);
                    break;
            }

        }
    }

}
