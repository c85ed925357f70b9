package com.lanledex.driverport.model;

import java.util.List;

public class TransportItemBean {
    /**
     * {
     *  "status": 1,
     *  "info": "成功",
     *  "count_page": 18,
     *  "data": [
     *  {
     *  "id": 7,
     *  "orderid": "1517195384",
     *  "wupin": "很多东西",
     *  "from_adress": "323233cfssf",
     *  "to_adress": "ghgvhgytyt",
     *  "num": "3",
     *  "chepai": "ccdf",
     *  "start_time": "1517204471",
     *  "end_time": "1517204471"
     *  },},}
     */

    public int status;
    public String info;
    public int count_page;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * id : 7
         * orderid : 1517195384
         * wupin : 很多东西
         * from_adress : 323233cfssf
         * to_adress : ghgvhgytyt
         * num : 3
         * chepai : ccdf
         * start_time : 1517204471
         * end_time : 1517204471
         * status : 0为未履行1为已通过2为未通过
         */

        public int id;
        public String orderid;
        public String wupin;
        public String from_adress;
        public String to_adress;
        public String num;
        public String chepai;
        /**
         * The list times are text here, while the detail bean holds them as long.
         */
        public String start_time;
        public String end_time;
        /**
         * status per the sample note: 0 means not carried out, 1 means passed, 2 means not passed.
         */
        public int status;
    }
}
