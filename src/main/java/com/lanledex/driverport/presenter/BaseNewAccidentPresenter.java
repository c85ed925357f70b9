/*
 * Declares one submit call taking chepai, time, address, msg and a list of photo paths.
 */
package com.lanledex.driverport.presenter;

import java.util.List;

//新增一条事故信息
public interface BaseNewAccidentPresenter {

    void commitNewAccident(String chepai, String time, String address, String msg, List<String> picPaths);

}
