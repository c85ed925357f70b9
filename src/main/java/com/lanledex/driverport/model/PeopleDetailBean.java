/*
 * Status envelope holding one person record whose fields are all Strings except the int cid.
 */
package com.lanledex.driverport.model;

public class PeopleDetailBean {

    public int status;
    public String info;
    public DataBean data;

    public static class DataBean {

        /**
         * uid is a String here but an int in PeopleItemBean.DataBean, so joining list and detail
         * data needs a conversion.
         */
        public String uid;
        public String name;
        public String phone;
        public String nickname;
        public String icon;
        public String zw;
        public String bumen;
        public int cid;
        public String last_login_time;
        public String last_login_ip;
        /**
         * This status is a String, unlike the int envelope status above.
         */
        public String status;
        public String role_id;
        public String chepai;
        public String sex;
        public String code;
        public String zgcode;
        public String jszcode;
        public String email;
        public String xueli;
        public String shengri;
        public String work_type;
        public String rutime;
        public String city_id;
        public String login_num;
        public String orther_type;
    }
}
