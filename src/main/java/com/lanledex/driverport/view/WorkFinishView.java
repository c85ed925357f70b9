/*
 * Callbacks for an operation that either succeeds or fails without a message.
 */
package com.lanledex.driverport.view;

public interface WorkFinishView {

    void onLoadSuccess();

    void onError();
}
