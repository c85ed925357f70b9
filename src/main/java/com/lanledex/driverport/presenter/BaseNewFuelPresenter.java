/*
 * Declares one submit call whose six fields, numbers included, all travel as strings.
 */
package com.lanledex.driverport.presenter;

//新增一条加油信息
public interface BaseNewFuelPresenter {

    void commitFuel(String chepai, String licheng, String time, String num, String price, String adress);

}
