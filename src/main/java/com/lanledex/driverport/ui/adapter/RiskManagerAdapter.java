/*
 * Shows risk and danger entries in a list, each row built from the risk_manager_item layout with a
 * RiskManagerHolder. Binding, click handling and the item count come from SeifRecyclerViewAdapter;
 * this class only supplies the holder, the same kind for every view type.
 */
package com.lanledex.driverport.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanledex.driverport.R;
import com.lanledex.driverport.model.RiskAndDangerBean;
import com.lanledex.driverport.ui.adapter.holder.RiskManagerHolder;
import com.lanledex.driverport.ui.adapter.holder.SeifRecyclerViewHolder;

import java.util.ArrayList;

public class RiskManagerAdapter extends SeifRecyclerViewAdapter<RiskAndDangerBean> {
    public RiskManagerAdapter(ArrayList<RiskAndDangerBean> list) {
        super(list);
    }

    @Override
    public SeifRecyclerViewHolder initViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.risk_manager_item,parent,false);
        RiskManagerHolder holder = new RiskManagerHolder(view);
        return holder;
    }
}
