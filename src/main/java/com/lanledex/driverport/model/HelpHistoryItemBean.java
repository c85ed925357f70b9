/*
 * Paged Serializable envelope whose records are all strings; the fields match
 * AccidentListBean.DataBean except that chepai is missing.
 */
package com.lanledex.driverport.model;

import java.io.Serializable;
import java.util.List;

public class HelpHistoryItemBean implements Serializable {

    public int status;
    public String info;
    public int count_page;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String id;
        public String uid;
        public String cid;
        public String img;
        public String time;
        public String msg;
        public String adress;
    }
}
