package com.lanledex.driverport.presenter;

//新增一条超长超宽车辆过路费登记
public interface BasePostThroughPresenter {

    /**
     * money is a string, so the amount format is left to the caller and the server.
     */
    void commitThrough(String startDot, String endDot, String piaojuNum, String money, String carNum);

}
