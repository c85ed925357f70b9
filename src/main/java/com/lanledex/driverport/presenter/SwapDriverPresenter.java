package com.lanledex.driverport.presenter;

public interface SwapDriverPresenter {

    /**
     * uid is a String here, while taskId is an int.
     */
    void swapDriver(String name, String uid, int taskId);

}
