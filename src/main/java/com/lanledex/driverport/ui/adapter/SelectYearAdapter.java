/*
 * Shows KeyValueBean entries in a list, each row built from the select_year_item layout with a
 * SelectYearHolder. SeifRecyclerViewAdapter supplies binding, the click callback and the item
 * count; this class only returns the same holder type for every view type.
 */
package com.lanledex.driverport.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanledex.driverport.R;
import com.lanledex.driverport.model.KeyValueBean;
import com.lanledex.driverport.ui.adapter.holder.SeifRecyclerViewHolder;
import com.lanledex.driverport.ui.adapter.holder.SelectYearHolder;

import java.util.ArrayList;

public class SelectYearAdapter extends SeifRecyclerViewAdapter<KeyValueBean> {
    public SelectYearAdapter(ArrayList<KeyValueBean> list) {
        super(list);
    }

    @Override
    public SeifRecyclerViewHolder initViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_year_item,parent,false);
        SelectYearHolder holder = new SelectYearHolder(view);
        return holder;
    }
}
