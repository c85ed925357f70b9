/*
 * Lists help-history entries and opens a detail screen for the tapped one. setBeanList swaps the
 * list and redraws, and onBindViewHolder hands each item to its holder, which keeps it in
 * mDataBean so the row click can pass it on. An entry with an empty msg counts as a picture entry:
 * its image is loaded with Glide and a tap opens PicDetailActivity. Otherwise the row shows a
 * voice icon and a tap opens RecordDetailActivity.
 */
package com.lanledex.driverport.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanledex.driverport.R;
import com.lanledex.driverport.app.Conts;
import com.lanledex.driverport.model.HelpHistoryItemBean;
import com.lanledex.driverport.ui.activity.PicDetailActivity;
import com.lanledex.driverport.ui.activity.RecordDetailActivity;

import java.util.List;

public class OneHelpAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<HelpHistoryItemBean.DataBean> mBeanList;

    public OneHelpAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The list is kept by reference, not copied, so later changes to it show only after another
     * notify call.
     */
    public void setBeanList(List<HelpHistoryItemBean.DataBean> list) {
        this.mBeanList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // position indexes mBeanList directly, since getItemCount reports its size.
        viewHolder.setData(mBeanList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list, as before setBeanList is first called, gives zero rows.
        return mBeanList != null ? mBeanList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.address)
        TextView mAddress;
        @BindView(R.id.time)
        TextView mTime;
        @BindView(R.id.voice_btn)
        ImageView mVoiceBtn;
        @BindView(R.id.history_container)
        RelativeLayout mLayout;

        private HelpHistoryItemBean.DataBean mDataBean;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // One listener is set per holder, and it reads mDataBean only when tapped, so it
            // follows whichever item the holder was last bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(mDataBean.msg)) {
                        go2Activity(PicDetailActivity.class);
                    } else {
                        go2Activity(RecordDetailActivity.class);
                    }
                }
            });
        }

        private void go2Activity(Class clazz) {
            Intent intent = new Intent(mContext, clazz);
            // The whole entry goes under the key data, for the detail screen to read.
            intent.putExtra("data", mDataBean);
            mContext.startActivity(intent);
        }

        public void setData(final HelpHistoryItemBean.DataBean dataBean, int position) {
            mDataBean = dataBean;
            mAddress.setText(dataBean.adress);
            mTime.setText(dataBean.time);
            if (TextUtils.isEmpty(dataBean.msg)) {
                // Picture entries load their image path appended to the image host Conts.IMG_URL;
                // null or empty img gives the bare host.
                Glide.with(mContext).load(Conts.IMG_URL + dataBean.img)
                        .centerCrop()
                        .into(mVoiceBtn);
            } else {
                // Voice entries show a fixed icon instead of a loaded image.
                mVoiceBtn.setImageResource(R.drawable.yuyin);
            }
        }
    }
}
