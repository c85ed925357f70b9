/*
 * Callbacks for a post that either succeeds or fails with a message.
 */
package com.lanledex.driverport.view;

public interface BasePostView {

    void postSuccess();

    void postError(String msg);
}
