package com.lanledex.driverport.model;

public class UserInfo {

    /**
     * "status":1,
     * "info":"成功",
     * "list":{
     * "uid":"8",
     * "cid":"6",
     * "nickname":"c1",
     * "name":"某某",
     * "icon":"/Upload/Jt_img/2315535681_P_20171108_165125_BF_201711281538354690.jpg",
     * "phone":"",
     * "email":"",
     * "zw":"",
     * "sex":"0",
     * "bumen":"7",
     * "rutime":"0",
     * "shengri":"0",
     * "status":"1",
     * "rute":"0",
     * "jszcode":"fssf",
     * "chepai":"",
     * "last_login_ip":"203.0.113.10",
     * "last_login_time":"0",
     * "login_num":"7",
     * "uu_password":null,
     * "role_id":"4",
     * "xueli":"本科",
     * "created_time":"2017-12-01 10:31:00",
     * "work_type":"驾驶员",
     * "zgcode":"sdsd",
     * "gpsNum":"",
     * "gpsPwd":"",
     * "orther_type":"",
     * "name_pinyin":"",
     * "city_id":"35",
     * "city_str":"陕西-西安",
     * "company_name":"XXX公司"
     * }
     */

    public int status;
    public String info;
    /**
     * The user object arrives under the key list, although it is a single object.
     */
    public ListBean list;

    public static class ListBean {
        /**
         * Every field is a String, so numeric values such as uid, sex and status must be parsed by
         * the caller. code is not in the sample and stays null when absent.
         */
        public String uid;
        public String cid;
        public String nickname;
        public String name;
        public String icon;
        public String phone;
        public String email;
        public String zw;
        public String sex;
        public String bumen;
        public String rutime;
        public String shengri;
        public String status;
        public String jszcode;
        public String chepai;
        public String last_login_ip;
        public String last_login_time;
        public String login_num;
        public String role_id;
        public String xueli;
        public String work_type;
        public String zgcode;
        public String orther_type;
        public String code;
        public String city_id;
        public String city_str;
        public String company_name;
    }
}
