/*
 * Declares one no-argument call that starts the check query and returns nothing.
 */
package com.lanledex.driverport.presenter;

//查询在线的检查项目和离线未提交的检查项目
public interface BaseCheckPresenter {

    void queryCheckSafe();

}
