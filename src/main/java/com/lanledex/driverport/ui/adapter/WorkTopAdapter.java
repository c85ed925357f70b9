/*
 * Shows a list of WorkTopBean entries, one row per bean. Each row has a 1-based number, a
 * formatted person line, the message and a strip of larger thumbnails. setBeanList swaps in the
 * list and redraws all rows. Each holder rebuilds its image strip in setData and then attaches tap
 * listeners that open NetPhotoActivity with the tapped image's full URL. The row layout is the
 * same one WorkAdapter inflates.
 */
package com.lanledex.driverport.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.lanledex.driverport.model.WorkTopBean;
import com.lanledex.driverport.ui.activity.NetPhotoActivity;
import com.lanledex.driverport.utils.DipUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkTopAdapter extends RecyclerView.Adapter {

    private static final String TAG = "WorkTopAdapter";
    /**
     * Replaced as a reference by setBeanList. getItemCount reports zero rows when it is null.
     */
    private List<WorkTopBean> mBeanList = new ArrayList<>();
    private Context mContext;

    public WorkTopAdapter(Context context) {
        this.mContext = context;
    }

    public void setBeanList(List<WorkTopBean> beanList) {
        mBeanList = beanList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same layout as WorkAdapter, so the bound view ids are identical.
        View view = LayoutInflater.from(mContext).inflate(R.layout.work_stream_step_first, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).setData(mBeanList.get(position), position);
    }

    @Override
    public int getItemCount() {
        if (mBeanList != null) return mBeanList.size();
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.work_presenter_step) TextView mWorkPresenterStep;
        @BindView(R.id.work_presenter_num) TextView mWorkPresenterNum;
        @BindView(R.id.work_task_person) TextView mWorkTaskPerson;
        @BindView(R.id.text_instruction) TextView mTextInstruction;
        @BindView(R.id.image_container) LinearLayout mImageContainer;

        /**
         * Full URLs in the same order as the container's image children. initListener pairs child
         * i with entry i.
         */
        List<String> mList = new ArrayList<>();

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(WorkTopBean workTopBean, int position) {
            // Recycled holders must drop the old row's URLs and image views before new ones are
            // added. Otherwise images from earlier rows would collect in the strip.
            mList.clear();
            mImageContainer.removeAllViews();
            // With position 0, the first row shows 1.
            mWorkPresenterNum.setText(String.valueOf(position+1));
            Log.e(TAG, "setData: " + workTopBean.name);
            String str = String.format(mContext.getString(R.string.meet_name), workTopBean.name);
            mWorkTaskPerson.setText(str);
            mTextInstruction.setText(workTopBean.msg);

            // img holds comma-separated relative image paths
            if (!workTopBean.img.equals("")) {
                // For example, "x.png,y.png" gives two 150dp thumbnails, the second with a 10px
                // left margin. An empty entry between commas is skipped but still advances i, so
                // the margin test follows the split index, not the count of images added.
                String[] stringArr = workTopBean.img.split(",");
                for (int i = 0; i < stringArr.length; i++) {
                    if (!stringArr[i].equals("")) {
                        mList.add(Conts.IMG_URL + stringArr[i]);
                        ImageView iv = new ImageView(mContext);
                        // 150dp square here, converted to device pixels. No centerCrop is
                        // requested on the Glide load, unlike WorkAdapter.
                        int l = DipUtils.dip2px(mContext, 150);
                        int h = DipUtils.dip2px(mContext, 150);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(l, h);
                        if (i != 0) params.setMargins(10, 0, 0, 0);
                        iv.setLayoutParams(params);
                        Glide.with(mContext).load(Conts.IMG_URL + stringArr[i]).into(iv);
                        mImageContainer.addView(iv);
                    }
                }
                // Reached only for a non-empty img. With no images, the row has no tap listeners.
                initListener(mImageContainer);
            }
        }

        private void initListener(LinearLayout linearLayout) {
            if (mList != null && mList.size() > 0) {
                for (int i = 0; i < mList.size(); i++) {
                    final int finalI = i;
                    // getChildAt(i) is valid because each non-empty path added exactly one view
                    // and one URL. finalI fixes the index each listener uses.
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
