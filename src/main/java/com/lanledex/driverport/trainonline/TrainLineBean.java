/*
 * Response for a training list: status, info and entries, each read only through getters. An entry
 * holds a training's id, title, video field, start and end times, score and status.
 */
package com.lanledex.driverport.trainonline;

import java.io.Serializable;
import java.util.List;

/**
 * 培训列表（未完成 / 已完成）
 */
public class TrainLineBean {

    private int status;
    private String info;
    private List<DataBean> data;

    public String getInfo() {
        return info;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable so that an entry can ride in the "type_train" Intent extra from the list,
     * through the detail screen, into the exam screen.
     */
    public static class DataBean implements Serializable {
        private String px_id;
        private String title;
        private String shipin;
        private String stime;
        private String etime;
        private String d_fen;
        private String status;

        public String getPx_id() {
            return px_id;
        }

        public String getTitle() {
            return title;
        }

        public String getShipin() {
            return shipin;
        }

        public String getStime() {
            return stime;
        }

        public String getEtime() {
            return etime;
        }

        public String getD_fen() {
            return d_fen;
        }

        public String getStatus() {
            return status;
        }
    }
}
