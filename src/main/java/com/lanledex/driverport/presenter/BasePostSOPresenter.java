/*
 * Declares one post call taking a message, an address and photo paths.
 */
package com.lanledex.driverport.presenter;

import java.util.List;

public interface BasePostSOPresenter {

    void postSosopai(String msg, String address, List<String> picPaths);

}
