/*
 * Callbacks for a post that either returns a StartCommitBean or fails with a message.
 */
package com.lanledex.driverport.view;

import com.lanledex.driverport.model.StartCommitBean;

public interface BaseCheckView {

    void postSuccess(StartCommitBean bean);

    void postError(String errorMessage);
}
