package com.lanledex.driverport.model;

import java.util.List;

/**
 * Document expiry list; count sits beside data and is set independently of the list size.
 */
public class DocumentItemBean {

    public int status;
    public String info;
    public int count;
    public List<DataBean> data;

    public static class DataBean {

        public String name;
        public String title;
        public String endtime;
    }
}
