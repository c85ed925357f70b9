/*
 * Callbacks for a load that returns a NewsDetailBean.DataBean or fails without a message.
 */
package com.lanledex.driverport.view;

import com.lanledex.driverport.model.NewsDetailBean;

public interface NewsDetailView {

    void onLoadDataSuccess(NewsDetailBean.DataBean dataBean);

    void onError();
}
