/*
 * Status envelope whose list field holds one ListBean object, not a collection.
 */
package com.lanledex.driverport.model;

public class IntroduceBean {

    public int status;
    public String info;
    public ListBean list;

    public static class ListBean {

        public String cid;
        public String cname;
        public String content;
        public String img_path;
    }
}
