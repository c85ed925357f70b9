/*
 * Maps an attendance reply with status, info, count and a data list of entries. Both the outer
 * class and DataBean implement Serializable, so a whole reply can go through Java serialization.
 */
package com.lanledex.driverport.model;

import java.io.Serializable;
import java.util.List;

/**
 * 考勤的POJO，返回不带url
 */
public class SignInItemBean implements Serializable{
    /**
     * {"status":1,"info":"成功","count":3,"data":[{"id":"2","pid":"0","title":"dddddddddddddd","adress":"fsdfsdf","stime":"1508080130","etime":"1508080201","type":"工伤"},{"id":"1","pid":"0","title":"cccc","adress":"","stime":"1507514813","etime":"1507514814","type":"工伤"},{"id":"3","pid":"0","title":"eeeeeeeee","adress":"审平生的法律手段法撒旦法","stime":"1508080376","etime":"1508080455","type":"工伤"}]}
     */

    public int status;
    public String info;
    public int count;
    public List<DataBean> data;

    /**
     * DataBean must stay Serializable: serializing the outer bean also serializes each element of
     * data, and a non-serializable element would make that fail.
     */
    public static class DataBean implements Serializable{
        /**
         * id : 2
         * pid : 0
         * title : dddddddddddddd
         * adress : fsdfsdf
         * stime : 1508080130
         * etime : 1508080201
         * type : 工伤
         */

        public int id;
        public String pid;
        public String title;
        public String adress;
        /**
         * stime and etime are kept as text, such as "1508080130" in the sample.
         */
        public String stime;
        public String etime;
        public String type;
    }
}
