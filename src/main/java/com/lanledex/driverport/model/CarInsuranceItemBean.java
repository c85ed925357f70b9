/*
 * Two-level result: each data entry groups a chepai with its own list of title, type and endtime
 * strings, and count is an int set apart from both lists.
 */
package com.lanledex.driverport.model;

import java.util.List;

public class CarInsuranceItemBean {

    public int status;
    public String info;
    public int count;
    public List<DataBean> data;

    public static class DataBean {

        public String chepai;
        public List<ListBean> list;

        public static class ListBean {

            public String title;
            public String type;
            public String endtime;
        }
    }
}
