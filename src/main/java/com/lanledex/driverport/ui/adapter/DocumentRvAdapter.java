/*
 * Shows documents as rows of three texts, filled from each bean's name, title and endtime.
 * setItemBeanLists swaps the whole list and redraws every row. The rows have no click handling.
 */
package com.lanledex.driverport.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanledex.driverport.R;
import com.lanledex.driverport.model.DocumentItemBean;

import java.util.ArrayList;
import java.util.List;

public class DocumentRvAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Starts as an empty list, so the view has zero rows before the first set call.
     */
    private List<DocumentItemBean.DataBean> mItemBeanLists = new ArrayList<>();

    public DocumentRvAdapter(Context context) {
        super();
        mContext = context;
    }

    /**
     * The caller's list is shown as it is, without clearing the one passed in earlier; a null
     * argument gives an empty view.
     */
    public void setItemBeanLists(List<DocumentItemBean.DataBean> itemBeanLists) {
        mItemBeanLists = itemBeanLists;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_documents, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Binding is reached only for positions below getItemCount, so a null list, which counts
        // as zero, is never indexed here.
        DocumentItemBean.DataBean dataBean = mItemBeanLists.get(i);
        holder.setData(dataBean);
    }

    @Override
    public int getItemCount() {
        return mItemBeanLists != null ? mItemBeanLists.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.documents_subordinate)
        TextView mDocumentsSubordinate;
        @BindView(R.id.documents_name)
        TextView mDocumentsName;
        @BindView(R.id.over_date)
        TextView mOverDate;

        /**
         * ButterKnife.bind fills the three fields below through the matching ViewBinding class;
         * without this call they stay null.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(DocumentItemBean.DataBean dataBean) {
            // name goes to the documents_subordinate view and title to documents_name, so the view
            // names and the bean field names do not match one to one.
            mDocumentsSubordinate.setText(dataBean.name);
            mDocumentsName.setText(dataBean.title);
            mOverDate.setText(dataBean.endtime);
        }
    }
}
