package com.lanledex.driverport.model;

/**
 * WorkTopBean mixes types: o_time is long while s_time and the ids are String.
 */
public class WorkTopBean {


    public String id;
    public String wid;//主表id
    public String cid;//主表公司id
    public long o_time;//主表显示时间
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
