/*
 * Paged Serializable envelope; records have an int id, while money and the other fields stay
 * Strings, so money must be parsed before any sum.
 */
package com.lanledex.driverport.model;

import java.io.Serializable;
import java.util.List;

public class MaintainItemBean implements Serializable {

    public int status;
    public String info;
    public int count_page;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public int id;
        public String cid;
        public String chepai;
        public String money;
        public String time;
        public String bg_img;
        public String type;
        public String lishu;
        public String msg;
    }
}
