package com.lanledex.driverport.presenter;

import java.util.List;

//司机工作界面中的任务列表
public interface WorkTransportPresenter<T> {

    List<T> getLists();

    /**
     * taskId picks the task whose list getLists returns afterwards.
     */
    void queryWorkList(int taskId);

    //到达任务地点（电子回单中开始捞货）
    void workTransport(int taskId, String msg, List<String> picPaths, String jsonNames);

    /**
     * Finishing a task takes the taskId, as starting one does.
     */
    void workFinishTransport(int taskId, String remark, List<String> picPaths);
}
