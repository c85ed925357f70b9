package com.lanledex.driverport.presenter;

//新增一条每日学习笔记
public interface DayStudyPresenter {

    /**
     * Every field is a string, including period, so no time arithmetic is done here.
     */
    void submit(String date, String time, String fromPlace, String endTime, String toPlace, String period, String carNum);

}
