/*
 * Shows a list of work-stream steps, one row per bean. Each row has a 1-based step number, a
 * formatted person line, the message text and a horizontal strip of thumbnails. A caller hands in
 * the list through setBeanList, which swaps the reference and redraws everything. RecyclerView
 * then creates holders from one layout and binds each position through the holder's setData.
 * Tapping a thumbnail opens NetPhotoActivity with that image's full URL.
 */
package com.lanledex.driverport.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanledex.driverport.R;
import com.lanledex.driverport.app.Conts;
import com.lanledex.driverport.model.WorkStreamListBean;
import com.lanledex.driverport.ui.activity.NetPhotoActivity;
import com.lanledex.driverport.utils.DipUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkAdapter extends RecyclerView.Adapter {

    /**
     * Replaced as a reference by setBeanList, not copied. getItemCount reports zero rows when it
     * is null.
     */
    private List<WorkStreamListBean.DataBean> mBeanList = new ArrayList<>();
    private Context mContext;

    public WorkAdapter(Context context) {
        this.mContext = context;
    }

    public void setBeanList(List<WorkStreamListBean.DataBean> beanList) {
        mBeanList = beanList;
        // Full refresh with no change tracking, so every visible row is bound again.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.work_stream_step_first, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The position doubles as the step index: setData shows position + 1, so the first row reads
     * 1.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).setData(mBeanList.get(position), position);
    }

    @Override
    public int getItemCount() {
        if (mBeanList != null)
            return mBeanList.size();
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.work_presenter_step) TextView mWorkPresenterStep;
        @BindView(R.id.work_presenter_num) TextView mWorkPresenterNum;
        @BindView(R.id.work_task_person) TextView mWorkTaskPerson;
        @BindView(R.id.text_instruction) TextView mTextInstruction;
        @BindView(R.id.image_container) LinearLayout mImageContainer;

        /**
         * Full URLs of this row's images, in the same order as the image views added to
         * mImageContainer. initListener relies on entry i matching child i of the container.
         */
        List<String> mList = new ArrayList<>();

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(WorkStreamListBean.DataBean streamListBean, final  int positon) {
            // Holders are recycled, so the previous row's URLs and image views are dropped first.
            // Without this, thumbnails from earlier items would pile up in the container.
            mList.clear();
            mImageContainer.removeAllViews();
            mWorkPresenterNum.setText(String.valueOf(positon + 1));
            String str = String.format(mContext.getString(R.string.meet_name), streamListBean.name);
            mWorkTaskPerson.setText(str);
            mTextInstruction.setText(streamListBean.msg);

            // img holds comma-separated relative image paths
            if (!streamListBean.img.equals("")) {
                // For example, "a.jpg,,b.jpg" splits into three entries. The empty middle one is
                // skipped, giving two thumbnails. The margin test uses the split index, so for
                // ",a.jpg" the only image still gets the 10px left margin, because its index is 1.
                String[] stringArr = streamListBean.img.split(",");
                for (int i = 0; i < stringArr.length; i++) {
                    if (!stringArr[i].equals("")) {
                        mList.add(Conts.IMG_URL + stringArr[i]);
                        ImageView iv = new ImageView(mContext);
                        // Each thumbnail is 100dp square, converted to pixels for the device. The
                        // 10 passed to setMargins is already in pixels.
                        int l = DipUtils.dip2px(mContext, 100);
                        int h = DipUtils.dip2px(mContext, 100);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(l, h);
                        if (i != 0) params.setMargins(10, 0, 0, 0);
                        iv.setLayoutParams(params);
                        Glide.with(mContext).load(Conts.IMG_URL + stringArr[i]).centerCrop().into(iv);
                        mImageContainer.addView(iv);
                    }
                }
                // Runs only when img is non-empty. Otherwise the container stays cleared and mList
                // stays empty, so no image listeners exist for the row.
                initListener(mImageContainer);
            }
        }

        private void initListener(LinearLayout linearLayout) {
            if (mList != null && mList.size() > 0) {
                for (int i = 0; i < mList.size(); i++) {
                    final int finalI = i;
                    // A URL and a view are added together for each non-empty path, so child i
                    // pairs with URL i. finalI is captured so that each listener opens its own
                    // image.
                    linearLayout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, NetPhotoActivity.class);
                            intent.putExtra("net_photo", mList.get(finalI));
                            mContext.startActivity(intent);
                        }
                    });
                }
            }
        }
    }
}
