package com.lanledex.driverport.presenter;

//新增一条加油信息
public interface BaseNewFuelPresenter {

    /**
     * Price and volume are strings, so no numeric check or rounding happens before the request.
     */
    void commitFuel(String cartId, String time, String price, String volum, String type, String mark);

}
