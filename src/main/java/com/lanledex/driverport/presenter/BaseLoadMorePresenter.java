/*
 * Declares page-numbered initial load, refresh and load-more, plus a getter for the resulting
 * list.
 */
package com.lanledex.driverport.presenter;

import java.util.List;

//用于带有刷新和加载更多
public interface BaseLoadMorePresenter<T> {

    void loadData(int curPage);

    List<T> getLists();

    void loadRefreshData(int curPage);

    void loadMoreData(int curPage);
}
