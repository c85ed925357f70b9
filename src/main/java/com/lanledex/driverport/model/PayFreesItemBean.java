/*
 * Status envelope with an int count and records pairing chepai with p_time strings.
 */
package com.lanledex.driverport.model;

import java.util.List;

public class PayFreesItemBean {

    public int status;
    public String info;
    public int count;
    public List<DataBean> data;

    public static class DataBean {

        public String chepai;
        public String p_time;
    }
}
