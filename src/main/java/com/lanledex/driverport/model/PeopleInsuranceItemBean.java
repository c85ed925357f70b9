/*
 * Status envelope with an int count and records holding title, name and endtime strings.
 */
package com.lanledex.driverport.model;

import java.util.List;

public class PeopleInsuranceItemBean {

    public int status;
    public String info;
    public int count;
    public List<DataBean> data;

    public static class DataBean {

        public String title;
        public String name;
        public String endtime;
    }
}
