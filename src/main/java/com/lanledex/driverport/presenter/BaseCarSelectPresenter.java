/*
 * Declares loading a car list, reading it back, and searching by keyword.
 */
package com.lanledex.driverport.presenter;

import java.util.List;

//车辆选择中检索本地数据和在线检索
public interface BaseCarSelectPresenter<T> {

    void loadData();

    List<T> getLists();

    //关键字搜索车辆
    void searchKeystrCar(String s);

}
