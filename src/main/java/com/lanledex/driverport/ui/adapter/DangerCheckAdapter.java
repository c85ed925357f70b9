/*
 * Supplies SeifRecyclerViewAdapter with one DangerCheckHolder per row over a RiskAndDangerBean
 * list, inflating danger_check_item for every view type.
 */
package com.lanledex.driverport.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanledex.driverport.R;
import com.lanledex.driverport.model.RiskAndDangerBean;
import com.lanledex.driverport.ui.adapter.holder.DangerCheckHolder;
import com.lanledex.driverport.ui.adapter.holder.SeifRecyclerViewHolder;

import java.util.ArrayList;

public class DangerCheckAdapter extends SeifRecyclerViewAdapter<RiskAndDangerBean> {

    public DangerCheckAdapter(ArrayList<RiskAndDangerBean> mDataList) {
        super(mDataList);
    }

    @Override
    public SeifRecyclerViewHolder initViewHolder(ViewGroup viewGroup, int viewType) {
        // The row takes its layout params from the parent but is not attached to it; the list view
        // attaches the row itself.
        return new DangerCheckHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.danger_check_item, viewGroup, false));
    }
}
