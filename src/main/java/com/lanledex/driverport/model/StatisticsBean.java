package com.lanledex.driverport.model;

public class StatisticsBean {
    /**
     * "fkuser": {
     "no": 1,
     "yes": 2,
     "wait": 3,
     "over": 4,
     "rate": "44.44%",
     "clear": 5
     },
     */
    public int no;
    public int yes;
    public int wait;
    public int over;
    /**
     * rate comes as a percentage string such as "44.44%", as in the sample.
     */
    public String rate;
    public int clear;
    /**
     * wait_gk and ys are not in the sample and stay 0 when they are absent.
     */
    public int wait_gk;
    public int ys;
}
