/*
 * Callbacks for a data load and a search, each reporting either success or an error text.
 */
package com.lanledex.driverport.view;

public interface BaseCarView {

    void onLoadDataSuccess();

    void onError(String error);

    void onSearchError(String error);

    void onSearchSuccess();
}
