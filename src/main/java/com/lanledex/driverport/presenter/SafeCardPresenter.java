package com.lanledex.driverport.presenter;

import java.util.List;

public interface SafeCardPresenter<T> {

    /**
     * type picks the list; refresh and load-more must be called with the same type to stay
     * consistent.
     */
    void loadData(int type);

    List<T> getList();

    void loadRefreshData(int type);

    void loadMoreData(int type);

    /**
     * item is an int identifier; whether it is a position or an id depends on the implementer.
     */
    void shoucang(int item);


}
