/*
 * Declares a no-argument load and a getter typed to DayStudyBean list entries.
 */
package com.lanledex.driverport.presenter;

import com.lanledex.driverport.model.DayStudyBean;

import java.util.List;

public interface BaseStudyPresenter {

    void loadData();

    List<DayStudyBean.ListBean> getListBeen();


}
