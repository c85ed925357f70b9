package com.lanledex.driverport.presenter;

import java.util.List;

public interface SafeCardPresenter<T> {

    /**
     * page is the page number; refresh and load-more take one the same way.
     */
    void loadData(int page);

    List<T> getList();

    void loadRefreshData(int page);

    void loadMoreData(int page);

    /**
     * id is the id of the safety card to mark as a favourite.
     */
    void shoucang(int id);


}
