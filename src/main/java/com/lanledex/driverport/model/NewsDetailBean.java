/*
 * Holds one detail record rather than a list; its id and type are ints, while addtime and
 * updatetime are Strings, unlike the long updatetime in NoticeItemBean.
 */
package com.lanledex.driverport.model;

public class NewsDetailBean {

    public int status;
    public DataBean data;
    public String info;

    public static class DataBean {

        public int id;
        public String thumb;
        public String title;
        public String description;
        public String is_show;
        public String show_uids;
        public String adduser;
        public String content;
        public String addtime;
        public String show_names;
        public int type;
        public String uid;
        public String cid;
        public String updatetime;
    }
}
