/*
 * Response holding the company's vehicles: each entry carries an id, plate text and a selected
 * flag that is false until set, and is Serializable so a list of entries can travel in an Intent
 * extra.
 */
package com.lanledex.driverport.model;

import java.io.Serializable;
import java.util.List;

/**
 * 公司车辆列表，选中的车辆以 Serializable 列表回传
 */
public class CarNumItemBean {

    public int status;
    public String info;
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public String id;
        public String chepai;
        private boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
