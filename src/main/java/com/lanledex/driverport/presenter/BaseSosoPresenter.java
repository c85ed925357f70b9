package com.lanledex.driverport.presenter;

import java.util.List;

public interface BaseSosoPresenter<T> {

    List<T> getList();

    /**
     * page is the page and type the status tab; refresh and load-more take the same pair.
     */
    void loadData(int page, int type);

    void loadRefreshData(int page, int type);

    void loadMoreData(int page, int type);

}
