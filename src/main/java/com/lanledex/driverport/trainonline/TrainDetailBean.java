package com.lanledex.driverport.trainonline;

/**
 * 培训详情
 */
public class TrainDetailBean {

    public int status;
    public String info;
}
