/*
 * Serializable envelope whose data list holds wide records mixing int id, status and ystype with
 * String fields; DataBean is Serializable too.
 */
package com.lanledex.driverport.model;

import java.io.Serializable;
import java.util.List;

public class DrivingItemBean implements Serializable {

    public int status;
    public String info;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public int id;
        public String name;
        public String uid;
        public String chepai;
        public String num;
        public String start_time;
        public String end_time;
        public String from_adress;
        public String to_adress;
        public String center_adress;
        /**
         * This status belongs to each record and is separate from the envelope's status;
         * status_msg is a separate String next to it.
         */
        public int status;
        public String status_msg;
        public String orderid;
        public String luxian;
        public String wxdengji;
        public String code_stime;
        public String code_etime;
        public String xianlu_code;
        public String name2;
        public String name2_id;
        public String fu_name2;
        public String wtf;
        public String guize;
        public String wupin;
        public String fu_name3;
        public String name3;
        public String name3_id;
        public String beizhu;
        public String fu_name;
        public String name_id;
        public String paizhao;
        public String cid;
        /**
         * ystype is an int with a String ystype_str beside it, and nothing here keeps the two in
         * step.
         */
        public int ystype;
        public String ystype_str;
    }
}
