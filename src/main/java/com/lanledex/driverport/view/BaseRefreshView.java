/*
 * Callbacks for a list's first load, refresh and load-more outcomes, plus a general error message.
 */
package com.lanledex.driverport.view;

public interface BaseRefreshView {

    void onLoadDataSuccess();

    void onError(String msg);

    void onRefreshError();

    void onRefreshSuccess();

    void onLoadMoreError();

    void onLoadMoreSuccess();
}
