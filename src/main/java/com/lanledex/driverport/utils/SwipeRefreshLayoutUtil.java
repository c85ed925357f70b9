/*
 * Sets up a pull-to-refresh layout and starts its first refresh at once, so a list loads its first
 * page as soon as it opens.
 */
package com.lanledex.driverport.utils;

import android.support.v4.widget.SwipeRefreshLayout;

import com.lanledex.driverport.R;

public class SwipeRefreshLayoutUtil {

    /**
     * 下拉刷新的颜色和监听，并立即刷新一次，列表打开即加载第一页
     */
    public static void initLayout(SwipeRefreshLayout layout, SwipeRefreshLayout.OnRefreshListener listener) {
        layout.setColorSchemeResources(R.color.primaryGreen);
        layout.setOnRefreshListener(listener);
        layout.setRefreshing(true);
        // setRefreshing(true) only shows the spinner and does not notify the listener, so the
        // first load is started by calling the listener directly.
        listener.onRefresh();
    }
}
