/*
 * Base RecyclerView adapter that shows a list of T in rows built by the subclass, using one view
 * type for all rows. setDataList stores the given list itself rather than a copy and refreshes
 * everything. onBindViewHolder then passes each item to both BindView hooks, so a subclass
 * overrides whichever signature it needs.
 */
package com.lanledex.driverport.trainonline;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseRecycleViewAdapter<T> extends RecyclerView.Adapter{

    private List<T> mDataList;

    public void setDataList(List<T> dataList){
        mDataList = dataList;
        notifyDataSetChanged();
    }

    protected Context mContext;
    public BaseRecycleViewAdapter(Context context){
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getItemView();
        ViewHolder  viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    protected abstract View getItemView();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder  viewHolder = (ViewHolder) holder;
        // Both overloads run for every row, so a subclass that overrides both binds the row twice.
        BindView(viewHolder.mView, mDataList.get(position));
        BindView(viewHolder.mView, mDataList.get(position), position);
    }

    protected void BindView(View view, T t) {
    }
    protected void BindView(View view, T t, int position) {
    }

    @Override
    public int getItemCount() {
        // Until setDataList is called the adapter reports no rows, so binding is never reached
        // with a null list.
        if (mDataList != null){
            return mDataList.size();
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private View mView;

        public ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
        }
    }
}
