/*
 * Status envelope whose data list carries only qun_name strings; neither class is Serializable.
 */
package com.lanledex.driverport.model;

import java.util.List;

public class BaseQunBean {

    public int status;
    public String info;
    public List<DataBean> data;

    public static class DataBean {

        public String qun_name;
    }
}
