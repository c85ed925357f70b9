/*
 * Paged Serializable envelope; records have an int id and keep licheng, num and price as Strings,
 * so arithmetic on them needs parsing first.
 */
package com.lanledex.driverport.model;

import java.io.Serializable;
import java.util.List;

public class FuelItemBean implements Serializable {

    public int status;
    public String info;
    public int count_page;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public int id;
        public String uid;
        public String cid;
        public String chepai;
        public String licheng;
        public String num;
        public String time;
        public String price;
        public String adress;
    }
}
