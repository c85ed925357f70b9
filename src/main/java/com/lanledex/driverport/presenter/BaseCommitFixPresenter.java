package com.lanledex.driverport.presenter;

import java.util.List;

//提交车辆维修
public interface BaseCommitFixPresenter {

    /**
     * All fields travel as plain strings, so time is sent in whatever format the caller
     * chose; no parsing happens at this level.
     */
    void commit(String chepai, String lishu, String time, String type, String msg, String money, List<String> picPaths);

}
