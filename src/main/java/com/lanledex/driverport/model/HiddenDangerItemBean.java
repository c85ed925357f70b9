/*
 * Serializable envelope with an int count and a list of wide records; most record fields are
 * Strings, with int id and status and long q_overtime and addtime.
 */
package com.lanledex.driverport.model;

import java.io.Serializable;
import java.util.List;

public class HiddenDangerItemBean implements Serializable {

    public int status;
    public String info;
    public int count;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public int id;
        public String cid;
        public String adress;
        public String msg;
        /**
         * Pictures sit in fixed fields, four img slots and five o_img slots, so a further picture
         * needs a new field.
         */
        public String img1;
        public String img2;
        public String img3;
        public String img4;
        public String z_uid;
        public String z_msg;
        public String z_name;
        public String z_bumen;
        /**
         * z_overtime and o_overtime are Strings while q_overtime is a long, so the three need
         * different handling.
         */
        public String z_overtime;
        public int status;
        public String q_uid;
        public String q_msg;
        public long q_overtime;
        public String jb_uid;
        public String jb_phone;
        public String jb_name;
        public String o_img1;
        public String o_img2;
        public String o_img3;
        public String o_img4;
        public String o_img5;
        public String o_msg;
        public String o_overtime;
        public String status_msg;
        public long addtime;
        public String note;
        public String is_ok;
    }
}
