/*
 * Shows one attached photo thumbnail with a delete button. onRefresh records the position and the
 * listener from params[1], then loads the path in params[0] with Glide. The path is loaded either
 * as a URL or as a local file, center-cropped, with the same drawable used for loading and for
 * errors. The delete click set up in the constructor reports the stored position to the stored
 * listener, and does nothing before the first bind.
 */
package com.lanledex.driverport.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanledex.driverport.R;
import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.ui.listener.AbsDataChangeListener;
import com.youku.cloud.utils.NoDoubleClickListener;

import java.io.File;

public class FujianPhotoHolder extends SeifRecyclerViewHolder {

    private ImageView mImg;
    private ImageView mDel;
    private Context mContext;
    private int mPos;
    private AbsDataChangeListener mListener;


    public FujianPhotoHolder(View itemView) {
        super(itemView);
        mImg = (ImageView) getView(R.id.risk_manager_fujian_photo_item_img);
        mDel = (ImageView) getView(R.id.risk_manager_fujian_photo_item_del);
        mContext = itemView.getContext();

        mDel.setImageResource(R.drawable.error);

        mDel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (null != mListener) {
                    mListener.onDataChange(mPos);
                }
            }
        });

    }

    @Override
    public void onRefresh(int position, Object... params) {
        mPos = position;
        String path = (String) params[0];
        mListener = (AbsDataChangeListener) params[1];
        // The path must be non-null. The prefix test also matches "https", and anything else is
        // treated as a file path on the device. The network branch uses the application context,
        // while the file branch uses the row view's context.
        if (path.startsWith("http")) { // 网络路径
            Glide.with(MyApp.sContext).load(path).asBitmap()
                    .placeholder(R.drawable.loading_01).centerCrop()
                    .error(R.drawable.loading_01).into(mImg);
        } else {
            Glide.with(mContext).load(new File(path)).asBitmap().placeholder(R.drawable.loading_01)
                    .centerCrop().error(R.drawable.loading_01).into(mImg);
        }
    }
}
