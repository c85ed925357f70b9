/*
 * Declares one call sending a message and an address, with no photos.
 */
package com.lanledex.driverport.presenter;

public interface BaseRecordHelp {

    void commitHelp(String msg, String address);

}
