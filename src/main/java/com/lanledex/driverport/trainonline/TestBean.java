/*
 * Exam questions: each entry has an id, the question text and up to four option texts that
 * TestAdapter matches to A to D, plus the correct and chosen letters once the exam is finished.
 */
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
        public String id;
        public String title;
        public String msg_a;
        public String msg_b;
        public String msg_c;
        public String msg_d;
        /**
         * 已完成的考试才有：正确答案和自己的作答
         */
        public String ok;
        public String over;
    }
}
