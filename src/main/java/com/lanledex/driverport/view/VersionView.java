/*
 * Callbacks for a load that returns a result string with a VersionBean.DataBean, or fails with a
 * message.
 */
package com.lanledex.driverport.view;

import com.lanledex.driverport.model.VersionBean;

public interface VersionView {

    void loadDataSuccess(String res, VersionBean.DataBean data);

    void onError(String msg);
}
