/*
 * Callbacks that receive the list of JcObjBean items, a message when there is no task, or an error
 * message.
 */
package com.lanledex.driverport.view;

import com.lanledex.driverport.model.CurrentTaskBean;

import java.util.List;

public interface BaseTaskView {

    void onLoadDataSuccess(List<CurrentTaskBean.JcObjBean> jcObj);

    void onTaskNo(String message);

    void onError(String message);
}
