/*
 * Status envelope holding one detail record rather than a list; every field of that record is a
 * String except user_list, whose entries pair an int uid with a name.
 */
package com.lanledex.driverport.model;

import java.util.List;

public class CarDetailBean {

    public int status;
    public String info;
    public DataBean data;

    public static class DataBean {

        /**
         * id is a String here although Car.DataBean.id is an int, so matching the two needs a
         * conversion.
         */
        public String id;
        public String cid;
        public String chepai;
        public String xingshizheng;
        public String fzdate;
        public String xinghao;
        public String xianlu;
        public String yanse;
        public String cp_yanse;
        public String zz_date;
        public String pinpai;
        public String lichengshu;
        public String jia_num;
        public String ke_num;
        public String cartype;
        public String chejiahao;
        public String chicun;
        public String sudu;
        public String fanwei;
        public String yingyunzheng;
        public String fdj_code;
        public String ranyou;
        public String fdj_xinghao;
        public String tanhuang;
        public String zhuanxiang;
        public String luntai;
        public String luntai_g;
        public String luntai_j;
        public String qy_zhiliang;
        public String zhiliang;
        public String zhuangtai;
        public String gps;
        public String zb_zhiliang;
        public String zou_he;
        public String zou_shu;
        public String zou_ju;
        /**
         * Stays null when never assigned, so code iterating it needs a null check first.
         */
        public List<UserListBean> user_list;

        public static class UserListBean {

            public int uid;
            public String name;
        }
    }
}
