/*
 * Shows one attached file's name in a list row with a delete button. onRefresh stores the position
 * and the listener taken from params[1]. The delete click, wired once in the constructor, reports
 * the stored position to that listener, so a recycled row always reports its latest binding.
 */
package com.lanledex.driverport.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanledex.driverport.R;
import com.lanledex.driverport.ui.listener.AbsDataChangeListener;
import com.youku.cloud.utils.NoDoubleClickListener;

public class FujianFileHolder extends SeifRecyclerViewHolder {
    private TextView mTag;
    private ImageView mDel;
    private Context mContext;
    private int mPos;
    private AbsDataChangeListener mListener;

    public FujianFileHolder(View itemView) {
        super(itemView);
        mTag = (TextView) getView(R.id.risk_manager_fujian_file_item_name);
        mDel = (ImageView) getView(R.id.risk_manager_fujian_file_item_del);
        mContext = itemView.getContext();

        mDel.setImageResource(R.drawable.error);

        // Clicks that arrive before the first onRefresh, while mListener is still null, are
        // ignored.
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
        // The name is the text after the last slash: "/a/b/report.pdf" shows "report.pdf". A path
        // with no slash gives index -1, so the whole path shows. An empty or null path leaves the
        // previous row's text in place.
        if (!TextUtils.isEmpty(path)) {
            int fh = path.lastIndexOf("/");
            mTag.setText(path.substring(fh + 1));
        }
    }
}
