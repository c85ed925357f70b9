/*
 * Response shape for the reminder list: server status and info, plus titled notices read through
 * getList.
 */
package com.lanledex.driverport.model;

import java.util.List;

/**
 * 我的提醒
 */
public class NoticeBean {

    public int status;
    public String info;
    private List<DataBean> list;

    public List<DataBean> getList() {
        return list;
    }

    public static class DataBean {
        public String title;
        public String content;
    }
}
