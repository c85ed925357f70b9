package com.lanledex.driverport.presenter;

import java.util.List;

//抵达目的地（电子装运单中的提交捞回单功能）
public interface BaseComeEndPresenter {

    //上传图片结束任务到目的地
    void commit(int fromId, int taskId, List<String> picPaths);

}
