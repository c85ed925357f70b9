package com.lanledex.driverport.presenter;

import java.util.List;

public interface BaseSosoPresenter<T> {

    List<T> getList();

    /**
     * id picks the category and page the page; refresh and load-more take the same pair.
     */
    void loadData(int id, int page);

    void loadRefreshData(int id, int page);

    void loadMoreData(int id, int page);

}
