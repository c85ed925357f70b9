/*
 * Base row holder. Subclasses look up child views by ID through getView, which memoizes them per
 * holder, and implement onRefresh to fill the row from a position and the untyped params the
 * adapter passes.
 */
package com.lanledex.driverport.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * holder基类，方便typeView-holder绑定
 */

public abstract class SeifRecyclerViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mSparseArray = new SparseArray<View>();
    public abstract void onRefresh(int position, Object... params);

    public SeifRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Looks up resId once and caches the result. An ID that isn't found stores null, so that
     * lookup repeats on every call.
     */
    public View getView(int resId) {
        View view = mSparseArray.get(resId);
        if (view == null) {
            view = itemView.findViewById(resId);
            mSparseArray.put(resId, view);
        }
        return view;
    }

    /**
     * 设置item监听
     * @param listener
     */
    public void setOnItemClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }

    /**
     * Clears and drops the cache. getView must not be called afterwards, because mSparseArray is
     * then null.
     */
    public void gc(){
        if(mSparseArray != null) {
            mSparseArray.clear();
            mSparseArray = null;
        }
    }
}
