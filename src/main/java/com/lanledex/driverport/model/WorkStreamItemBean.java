package com.lanledex.driverport.model;

import java.io.Serializable;
import java.util.List;

/**
 * This bean is Serializable, unlike the other work-stream beans, so it can be stored or passed in
 * serialized form. Any field added to it must also be serializable.
 */
public class WorkStreamItemBean implements Serializable {


    public int status;
    public String info;
    /**
     * These are the paging totals for loadWorkStream, which requests pages with the "p" query.
     */
    public int count_page;
    public int count_num;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public int id;
        public int wid;//主表id
        public int cid;//主表公司id
        public long o_time;//主表显示时间
        public long s_time;//主表间隔时间
        public String name;//主表名字
        public String f_name;//主表分类 1 图片 2 文字 3 语音
        /**
         * Here the sub-table times are String, while WorkStreamDetailBean holds them as long.
         */
        public String stime;//子表时间
        public String etime;//子表时间
        public String title;//子表标题
        public String msg;//子表描述
        public String img;//子表图
        /**
         * fid and uid are int here but String in the other work-stream beans.
         */
        public int fid;//子表分类
        public String fids;//子表ids
        public int uid;//用户id

        /**
         * The only codes defined are 1, 2 and 3. Any other value has no meaning given in the code.
         */
        public int status;//1 没处理 2处理中3已处理
        public String status_msg;//状态提示信息
        public int item;//子工作条目

    }
}
