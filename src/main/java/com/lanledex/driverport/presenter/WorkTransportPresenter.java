package com.lanledex.driverport.presenter;

import java.util.List;

//司机工作界面中的任务列表
public interface WorkTransportPresenter<T> {

    List<T> getLists();

    /**
     * typeId filters the task list that getLists returns afterwards.
     */
    void queryWorkList(int typeId);

    //到达任务地点（电子回单中开始捞货）
    void workTransport(int typeId, String couName, List<String> picPaths, String address);

    /**
     * Finishing a task takes the taskId, while starting one takes a typeId.
     */
    void workFinishTransport(int taskId, String remark, List<String> picPaths);
}
