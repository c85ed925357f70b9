package com.lanledex.driverport.presenter;

import com.lanledex.driverport.model.WorkFinishBean;
import com.lanledex.driverport.model.WorkTopBean;

import java.util.List;

//工作界面打开后网络请求
public interface BaseWorkPresenter {

    List<WorkTopBean> getTopList();

    List<WorkFinishBean.DataBean.XiaListBean> getXiaList();

    /**
     * Only transport loading takes an id; the two lists are read through their getters
     * afterwards.
     */
    void loadTransport(int id);

}
