/*
 * Paged status envelope listing records with an int uid and four string fields.
 */
package com.lanledex.driverport.model;

import java.util.List;

public class PeopleItemBean {

    public int status;
    public String info;
    public int count_page;
    public List<DataBean> data;

    public static class DataBean {

        public int uid;
        public String name;
        public String bumen;
        public String phone;
        public String zw;
    }
}
