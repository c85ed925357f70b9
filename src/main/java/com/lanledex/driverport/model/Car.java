/*
 * Paged status envelope listing records with an int id and three string fields; CarDetailBean
 * keeps its id as a String instead.
 */
package com.lanledex.driverport.model;

import java.util.List;

public class Car {

    public int status;
    public String info;
    public int count_page;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String chepai;
        public String pinpai;
        public String yanse;
    }
}
