/*
 * Callbacks for a load that returns one IntroduceBean.ListBean or fails with a message.
 */
package com.lanledex.driverport.view;

import com.lanledex.driverport.model.IntroduceBean;

public interface InstroduceView {

    void onLoadDataSuccess(IntroduceBean.ListBean bean);

    void onError(String msg);
}
