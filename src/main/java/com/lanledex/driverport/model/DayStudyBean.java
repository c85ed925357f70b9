/*
 * Serializable result that combines one LogBean, a ListBean list and a ShitiBean list beside
 * top-level ids and name; every nested type is Serializable, so the whole object can be serialized
 * together.
 */
package com.lanledex.driverport.model;

import java.io.Serializable;
import java.util.List;

public class DayStudyBean implements Serializable {

    public int status;
    public String info;
    public String last_id;
    public LogBean log;
    public String xuexi_id;
    public String name;
    public List<ListBean> list;
    public List<ShitiBean> shiti;


    public static class ListBean implements Serializable {

        public String id;
        public String content;
    }

    public static class LogBean implements Serializable{

        public String cid;
        public String uid;
        /**
         * text_id is an int here but a String in ShitiBean, so comparing them needs a conversion.
         */
        public int text_id;
        public String xuexi_id;
        public int stime;
        public int cnum;
        public int timu;
        public int k_fen;
        public int k_num;
        public int d_fen;
        public int d_num;
    }

    public static class ShitiBean implements Serializable{

        public String id;
        /**
         * Starts as an empty string instead of null, unlike every other field in this class.
         */
        public String slresultid = "";
        public String cid;
        public String ok;
        public String msg_a;
        public String msg_b;
        public String msg_c;
        public String msg_d;
        public String msg_e;
        public String t_id;
        public String fen;
        public String text_id;
        public String title;
        public String type;
    }
}
