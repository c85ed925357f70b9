/*
 * Callbacks for the search, load, refresh and load-more outcomes; each of the search, refresh and
 * load-more failures comes in two forms, both carrying a text.
 */
package com.lanledex.driverport.view;

public interface BaseSafeView {

    void onSearchFail(String errorMsg);

    void onSearchError(String error);

    void onLoadSuccess();

    void onRefreshFail(String errorMsg);

    void onRefreshError(String error);

    void onRefreshSuccess();

    void onLoadMoreFail(String errorMsg);

    void onLoadMoreError(String error);

    void onLoadMoreSuccess();
}
