/*
 * Lists the sub-entries of a work item, each showing its name and a done or not-done status.
 * setListBeen swaps in a new list and refreshes every row. Each bound holder reads o_time through
 * DateUtils.seconds. When the result is non-zero, it shows the formatted date and a done label in
 * the header colour. Otherwise it hides the date and shows a red not-done label.
 */
package com.lanledex.driverport.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanledex.driverport.R;
import com.lanledex.driverport.model.WorkFinishBean;
import com.lanledex.driverport.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkFinishAdapter extends RecyclerView.Adapter {

    private static final String TAG = "WorkFinishAdapter";
    /**
     * Replaced as a reference by setListBeen. A null value is tolerated by getItemCount, which
     * reports zero rows.
     */
    private List<WorkFinishBean.DataBean.XiaListBean> mListBeen = new ArrayList<>();
    private Context mContext;

    public WorkFinishAdapter(Context context) {
        this.mContext = context;
    }

    public void setListBeen(List<WorkFinishBean.DataBean.XiaListBean> listBeen) {
        // The incoming list must be non-null, because its size is read for the log before it is
        // stored.
        Log.e(TAG, "setListBeen: " + listBeen.size());
        mListBeen = listBeen;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_documents, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.e(TAG, "onBindViewHolder: " + mListBeen.get(position));
        ((ViewHolder)holder).setData(mListBeen.get(position));
    }

    @Override
    public int getItemCount() {
        if (mListBeen != null) return mListBeen.size();
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.documents_subordinate) TextView mDocumentsSubordinate;
        @BindView(R.id.documents_name) TextView mDocumentsName;
        @BindView(R.id.over_date) TextView mOverDate;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Unlike the image adapters, this holder adds no views, so rebinding only overwrites text,
         * colour and visibility.
         */
        public void setData(WorkFinishBean.DataBean.XiaListBean xiaListBean) {
            Log.e(TAG, "setData: " + xiaListBean.name);
            mDocumentsSubordinate.setText(xiaListBean.name);
            // An o_time of 0, empty or no number means not finished; any other value is formatted
            // as the finish date.
            long oTime = DateUtils.seconds(xiaListBean.o_time);
            // Each branch sets the date's visibility and the status text and colour. A recycled
            // holder therefore shows nothing from its previous row.
            if (oTime != 0) {
                mDocumentsName.setVisibility(View.VISIBLE);
                mDocumentsName.setText(DateUtils.getDateToStringNo(oTime));
                mOverDate.setText("已完成");
                // The done label takes the header colour resource, while the not-done branch uses
                // plain red.
                mOverDate.setTextColor(mContext.getResources().getColor(R.color.headBgColor));
            } else {
                // INVISIBLE keeps the date's space in the row layout, unlike GONE. The old date
                // text stays but is not shown.
                mDocumentsName.setVisibility(View.INVISIBLE);
                mOverDate.setText("未完成");
                mOverDate.setTextColor(Color.RED);
            }
        }
    }
}
