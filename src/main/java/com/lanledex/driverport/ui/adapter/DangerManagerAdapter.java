/*
 * Supplies SeifRecyclerViewAdapter with a DangerManagerHolder for each row of a RiskAndDangerBean
 * list; the view type is ignored, so all rows share danger_manager_item.
 */
package com.lanledex.driverport.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanledex.driverport.R;
import com.lanledex.driverport.model.RiskAndDangerBean;
import com.lanledex.driverport.ui.adapter.holder.DangerManagerHolder;
import com.lanledex.driverport.ui.adapter.holder.SeifRecyclerViewHolder;

import java.util.ArrayList;

public class DangerManagerAdapter extends SeifRecyclerViewAdapter<RiskAndDangerBean> {

    public DangerManagerAdapter(ArrayList<RiskAndDangerBean> mDataList) {
        super(mDataList);
    }

    @Override
    public SeifRecyclerViewHolder initViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing false as the last argument keeps the inflated row unattached while still taking
        // layout params from the parent.
        return new DangerManagerHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.danger_manager_item, viewGroup, false));
    }
}
