package com.lanledex.driverport.presenter;

import java.util.List;

//提交每个检查项目的检查
public interface BaseCommitCheckPresenter {

    /**
     * The order of the parameters is the contract, and taskId is the only int among the
     * strings besides ysType, so arguments swapped between neighbouring String parameters still
     * compile.
     */
    void commitCheck(String fromAdress, int ysType, String num, String toAdress, String chepai,
                     String name, int taskId, String wupin, String fuName, String jiancha,
                     List<String> picPaths);

}
