/*
 * Declares one call sending an address together with a single photo path.
 */
package com.lanledex.driverport.presenter;

//拍照时的定位
public interface BasePicHelpPresenter {

    void commitHelp(String address, String photoPath);

}
