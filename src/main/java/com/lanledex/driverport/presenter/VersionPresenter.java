/*
 * Declares one call that takes the current version string and returns nothing.
 */
package com.lanledex.driverport.presenter;

public interface VersionPresenter {

    //版本检查
    void checkVersion(String nowVersion);
}
