/*
 * Declares loading by an int id and reading the result through getDataList.
 */
package com.lanledex.driverport.presenter;

import java.util.List;

//捞货任务查询请求
public interface BaseRequestPresenter<T> {

    List<T> getDataList();

    void loadData(int id);
}
