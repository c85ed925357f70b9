package com.lanledex.driverport.model;

import java.util.List;

public class ThroughItemBean {
    /**
     * {
     *  "status": 1,
     *  "info": "成功",
     *  "count_page": 18,
     *  "data": [
     *  {
     *  "id": "45",
     *  "cid": "6",
     *  "uid": "17",
     *  "chepai": "44444444",
     *  "start": "榆林",
     *  "end": "神木市",
     *  "price": "30",
     *  "time": "1516795380",
     *  "num": "33333"
     *  },
     */

    public int status;
    public String info;
    public int count_page;
    /**
     * count_page is the total page count, 18 in the sample. data holds only the current page.
     */
    public List<DataBean> data;

    public static class DataBean {
        /**
         * id : 45
         * cid : 6
         * uid : 17
         * chepai : 44444444
         * start : 榆林
         * end : 神木市
         * price : 30
         * time : 1516795380
         * num : 33333
         */

        public String id;
        public String cid;
        public String uid;
        public String chepai;
        public String start;
        public String end;
        public String price;
        /**
         * time is epoch seconds held as text, and price and num are also Strings.
         */
        public String time;
        public String num;
    }
}
