package com.lanledex.driverport.presenter;

import java.util.List;

public interface SearchSafePresenter<T> {


    /**
     * All three take the page and the search keyword; callers should
     * pass the same keyword to all three.
     */
    void searchSafe(int page, String keystr);

    List<T> getList();

    void RefreshSafe(int page, String keystr);

    void LoadMoreSafe(int page, String keystr);


}
