/*
 * Callbacks for a load that returns a UserInfo.ListBean or fails without a message.
 */
package com.lanledex.driverport.view;

import com.lanledex.driverport.model.UserInfo;

public interface UserInfoView {

    void loadDataSuccess(UserInfo.ListBean bean);

    void onError();
}
