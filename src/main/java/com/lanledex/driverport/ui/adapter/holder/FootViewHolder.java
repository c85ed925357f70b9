/*
 * Footer row at the end of a list. onRefresh ignores its position and params and always shows the
 * same load-more prompt, and the root layout's background can be swapped through setRootBackgroup.
 */
package com.lanledex.driverport.ui.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanledex.driverport.R;

public class FootViewHolder extends SeifRecyclerViewHolder {

    private TextView textView;
    private LinearLayout rootView;

    public FootViewHolder(View itemView) {
        super(itemView);
        textView = (TextView) getView(R.id.footer_view_text);
        rootView = (LinearLayout) getView(R.id.footer_view_root);
    }

    @Override
    public void onRefresh(int position, Object... params) {
        textView.setText("上拉加载更多数据");
    }

    /**
     * The argument goes to setBackgroundResource, so it must be a resource ID, not a packed color
     * value.
     */
    public void setRootBackgroup(int color){
        rootView.setBackgroundResource(color);
    }

}
