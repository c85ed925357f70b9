/*
 * Callbacks for the outcomes of a sure action and a cancel action, each either successful or
 * failing with a message.
 */
package com.lanledex.driverport.view;

public interface BaseSureCancelView {

    void sureSuccess();

    void sureError(String msg);

    void cancelSuccess();

    void cancelError(String msg);
}
