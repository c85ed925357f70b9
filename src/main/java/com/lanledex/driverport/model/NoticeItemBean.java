/*
 * Status envelope with no count field; records keep id and type as ints and updatetime as a long.
 */
package com.lanledex.driverport.model;

import java.util.List;

public class NoticeItemBean {

    public int status;
    public String info;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String thumb;
        public String title;
        public String description;
        public String adduser;
        public int type;
        public long updatetime;
    }
}
