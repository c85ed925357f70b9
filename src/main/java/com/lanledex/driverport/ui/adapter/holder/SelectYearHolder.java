/*
 * Option row: onRefresh casts params[0] to KeyValueBean and shows its value text, without using
 * the position.
 */
package com.lanledex.driverport.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.lanledex.driverport.R;
import com.lanledex.driverport.model.KeyValueBean;

public class SelectYearHolder extends SeifRecyclerViewHolder {

    private TextView mTitle;
    private KeyValueBean mBean;

    public SelectYearHolder(View itemView) {
        super(itemView);
        mTitle = (TextView) getView(R.id.select_year_item_title);
    }

    @Override
    public void onRefresh(int position, Object... params) {
        mBean = (KeyValueBean) params[0];
        mTitle.setText(mBean.getValue());
    }
}
