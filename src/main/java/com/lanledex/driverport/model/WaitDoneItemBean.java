/*
 * Maps the to-do reply: status, info, a count and a data list of entries, each with a time and a
 * title.
 */
package com.lanledex.driverport.model;

import java.util.List;

/**
 * 待办事宜的POJO
 */
public class WaitDoneItemBean {
    /**
     * {"status":1,"info":"成功","count":1,"data":[{"time":"","title":"类别1"}]}
     */

    public int status;
    public String info;
    /**
     * count is its own value; nothing here ties it to the size of data.
     */
    public int count;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * time :
         * title : 类别1
         */

        public String time;
        public String title;
    }
}
