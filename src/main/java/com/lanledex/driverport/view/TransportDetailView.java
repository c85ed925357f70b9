/*
 * Callbacks for a load that returns a TransportDetailBean.DataBean or fails without a message.
 */
package com.lanledex.driverport.view;

import com.lanledex.driverport.model.TransportDetailBean;

public interface TransportDetailView {

    void onLoadDataSuccess(TransportDetailBean.DataBean dataBean);

    void onError();
}
