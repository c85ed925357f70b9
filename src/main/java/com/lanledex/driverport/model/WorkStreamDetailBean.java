package com.lanledex.driverport.model;

import java.util.List;

/**
 * The same work-stream record also appears in WorkStreamItemBean, WorkStreamListBean and
 * WorkTopBean with different field types. Check the type here before copying code between them.
 */
public class WorkStreamDetailBean {
    public int status;
    public String info;
    public List<DataBean> data;
    public static class DataBean{
        public int id;
        public int wid;//主表id
        public int cid;//主表公司id

        /**
         * Both are long here, but in WorkStreamListBean they are String, so a value cannot move
         * between the two beans without conversion.
         */
        public long o_time;//主表显示时间
        public long s_time;//主表间隔时间
        public String name;//主表名字

        public String f_name;//主表分类 1 图片 2 文字 3 语音
        public long stime;//子表时间
        public long etime;//子表时间

        public String title;//子表标题
        public String msg;//子表描述
        public String img;//子表图

        public String fid;//子表分类
        public String fids;//子表ids
        public String uid;//用户id
    }
}
