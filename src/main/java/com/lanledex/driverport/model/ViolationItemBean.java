package com.lanledex.driverport.model;

import java.util.List;

/**
 * 交通违章的数据
 */

public class ViolationItemBean {
    /**
     * status : 1
     * info : 成功
     * count : 1
     * data : [{"id":"3","chepai":"测试数据测试数据测试数据","name":"测试数据测试数据测试数测试数据测试数据1111","time":"测试数据测试数据1111"}]
     */

    public int status;
    public String info;
    /**
     * count is sent next to data, and data holds the rows that were returned.
     */
    public int count;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * id : 3
         * chepai : 测试数据测试数据测试数据
         * name : 测试数据测试数据测试数测试数据测试数据1111
         * time : 测试数据测试数据1111
         */

        public String id;
        public String chepai;
        public String name;
        public String time;
    }
}
