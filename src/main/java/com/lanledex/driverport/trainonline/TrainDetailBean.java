/*
 * Detail of one training: start and end times as second-based timestamps held in strings, a status
 * code, the score d_fen, the content and the exam paper id st_id.
 */
package com.lanledex.driverport.trainonline;

/**
 * 培训详情
 */
public class TrainDetailBean {

    public int status;
    public String info;
    public DataBean data;

    public static class DataBean {
        public String px_id;
        public String title;
        public String stime;
        public String etime;
        /**
         * 同列表：-1待审核，0未开始，1正在进行，3未通过，4已完成
         */
        public String status;
        public String d_fen;
        public String content;
        /**
         * 这次培训的试卷
         */
        public String st_id;
    }
}
