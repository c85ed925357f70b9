package com.lanledex.driverport.trainonline;

import java.util.List;

/**
 * 培训考试题目
 */
public class TestBean {

    public int status;
    public String info;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
