/*
 * Carries an int status, an info string, a page count and a list of all-string records; the nested
 * DataBean is Serializable too, so the whole object can be serialized.
 */
package com.lanledex.driverport.model;

import java.io.Serializable;
import java.util.List;

public class AccidentListBean implements Serializable {

    public int status;
    public String info;
    public int count_page;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String id;
        public String uid;
        public String cid;
        public String chepai;
        public String img;
        public String time;
        public String msg;
        public String adress;
    }
}
