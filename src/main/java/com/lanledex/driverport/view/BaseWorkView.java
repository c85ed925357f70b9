/*
 * Callbacks for a post, a data load and a finishing post, each reporting success or failure.
 */
package com.lanledex.driverport.view;

public interface BaseWorkView {

    void postSuccess();

    void postError(String e);

    void loadDataSuccess();

    void loadDataError(String s);

    void postFinishSuccess();

    void postFinishError();
}
