package com.lanledex.driverport.model;

import java.util.List;

/**
 * Every field is String, including the ids and times, so numeric use needs parsing. This bean is
 * the response type of queryWorkList.
 */
public class WorkStreamListBean {

    public int status;
    public String info;
    public List<DataBean> data;

    public static class DataBean {

        /**
         * This id is a String, yet queryWorkList and queryWorkFinish take an int id, so it must be
         * parsed before it is sent back.
         */
        public String id;
        public String wid;//主表id
        public String cid;//主表公司id
        public String o_time;//主表显示时间
        public String s_time;//主表间隔时间
        public String name;//主表名字
        public String f_name;//主表分类 1 图片 2 文字 3 语音
        public String stime;//子表时间
        public String etime;//子表时间
        public String title;//子表标题
        public String msg;//子表描述
        public String img;//子表图
        public String fid;//子表分类
        public String fids;//子表ids
        public String uid;//用户id
    }
}
