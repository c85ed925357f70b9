/*
 * Callbacks for a loaded bean of type T and for two kinds of failure, each carrying a message.
 */
package com.lanledex.driverport.view;

public interface BaseBeanView<T> {

    void onLoadSuccess(T bean);

    void onLoadError(String msg);

    void onError(String msg);
}
