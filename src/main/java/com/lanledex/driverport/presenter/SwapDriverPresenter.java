package com.lanledex.driverport.presenter;

public interface SwapDriverPresenter {

    /**
     * orderId is a String here, while id is an int.
     */
    void swapDriver(String orderId, String addr, int id);

}
