/*
 * Callbacks for a data load that either succeeds or fails with a message.
 */
package com.lanledex.driverport.view;

public interface BaseView {

    void onLoadDataSuccess();

    void onError(String msg);
}
