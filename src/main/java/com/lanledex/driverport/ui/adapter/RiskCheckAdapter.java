/*
 * Shows risk check items followed by one footer row. getItemCount adds one to the list size,
 * getItemViewType marks the last position as type 1, and initViewHolder inflates the footer layout
 * for type 1 and a risk item row for any other type.
 */
package com.lanledex.driverport.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanledex.driverport.R;
import com.lanledex.driverport.model.RiskAndDangerBean;
import com.lanledex.driverport.ui.adapter.holder.FootViewHolder;
import com.lanledex.driverport.ui.adapter.holder.RiskCheckHolder;
import com.lanledex.driverport.ui.adapter.holder.SeifRecyclerViewHolder;

import java.util.ArrayList;

public class RiskCheckAdapter extends SeifRecyclerViewAdapter<RiskAndDangerBean> {

    public RiskCheckAdapter(ArrayList<RiskAndDangerBean> list) {
        super(list);
    }

    @Override
    public SeifRecyclerViewHolder initViewHolder(ViewGroup parent, int viewType) {

        if(viewType == 1){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_view,parent,false);
            FootViewHolder holder = new FootViewHolder(view);
                return holder;
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.risk_check_item,parent,false);
            RiskCheckHolder holder = new RiskCheckHolder(view);
            return holder;
        }
    }

    @Override
    public int getItemCount() {
        // A null list still yields the footer, so the count is 1.
        return mList != null?mList.size() + 1:1;
    }

    @Override
    public int getItemViewType(int position) {

        // With three items there are four rows: position 3 is last and gets type 1, while
        // positions 0 to 2 get type 2.
        return position + 1 == getItemCount() ? 1:2;
    }
}
