package com.lanledex.driverport.presenter;

import java.util.List;

public interface SearchSafePresenter<T> {


    /**
     * The first call uses the parameter mW, while refresh and load-more use mKey; callers should
     * pass the same keyword to all three.
     */
    void searchSafe(int itemId, String mW);

    List<T> getList();

    void RefreshSafe(int itemId, String mKey);

    void LoadMoreSafe(int itemId, String mKey);


}
