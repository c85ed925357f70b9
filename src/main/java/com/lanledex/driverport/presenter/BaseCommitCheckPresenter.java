package com.lanledex.driverport.presenter;

import java.util.List;

//提交每个检查项目的检查
public interface BaseCommitCheckPresenter {

    /**
     * The order of the parameters is the contract, and checkResult is the only int among the
     * strings besides checkId, so arguments swapped between neighbouring String parameters still
     * compile.
     */
    void commitCheck(String carNum, int checkId, String checkTime, String checkPlace, String checkPerson,
                     String checkDiscript, int checkResult, String remark1, String remark2, String remark3,
                     List<String> picPaths);

}
