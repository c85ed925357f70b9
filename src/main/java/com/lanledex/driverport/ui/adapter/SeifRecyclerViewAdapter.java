package com.lanledex.driverport.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanledex.driverport.ui.adapter.holder.SeifRecyclerViewHolder;
import com.lanledex.driverport.ui.listener.AbsDataChangeListener;

import java.util.ArrayList;

/**
 * Base adapter that owns the list and click listener; subclasses only supply holders by view type.
 */
public abstract class SeifRecyclerViewAdapter<T> extends RecyclerView.Adapter<SeifRecyclerViewHolder> {

    protected ArrayList<T> mList;

    protected AbsDataChangeListener mListener;

    public SeifRecyclerViewAdapter(ArrayList<T> list) {
        mList = list;
    }

    /**
     * The listener receives the clicked position through onDataChange.
     */
    public void setOnItemClickListener(AbsDataChangeListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public SeifRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return initViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull SeifRecyclerViewHolder holder, final int position) {
        // The click position is the one captured at bind time, so it can be stale after items move
        // without a rebind. A position past the list end, such as a footer row, is not passed on.
        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null && mList != null && mList.size() > position) {
                    mListener.onDataChange(position);
                }
            }
        });
        // Positions past the list end, such as a footer row, get no data.
        if (mList != null && mList.size() > position) {
            holder.onRefresh(position, mList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Called for each new holder; the returned holder must handle the given view type.
     */
    public abstract SeifRecyclerViewHolder initViewHolder(ViewGroup parent, int viewType);
}
