/*
 * Declares one call sending the old and new passwords, returning nothing.
 */
package com.lanledex.driverport.presenter;

public interface ChangePwdPresenter {

    void postPwd(String oldPwd, String newPwd);

}
