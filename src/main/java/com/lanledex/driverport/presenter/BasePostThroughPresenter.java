package com.lanledex.driverport.presenter;

//新增一条超长超宽车辆过路费登记
public interface BasePostThroughPresenter {

    /**
     * payMent is a string, so the amount format is left to the caller and the server.
     */
    void commitThrough(String carNum, String placePass, String payMent, String time, String remark);

}
