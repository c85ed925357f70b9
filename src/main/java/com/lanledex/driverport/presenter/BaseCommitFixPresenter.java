package com.lanledex.driverport.presenter;

import java.util.List;

//提交车辆维修
public interface BaseCommitFixPresenter {

    /**
     * All fields travel as plain strings, so faultTime is sent in whatever format the caller
     * chose; no parsing happens at this level.
     */
    void commit(String carNum, String faultContent, String faultAddress, String faultTime, String solution, String picker, List<String> picPaths);

}
