package com.lanledex.driverport.presenter;

import java.util.List;

//获取一条新的出车申请
public interface NewCreatePresenter {

    //我要出车提交
    void createTask(String title, String sTime, String eTime, String message, List<String> picPaths, String json);

}
