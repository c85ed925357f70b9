/*
 * Maps the transport detail reply. data bundles four parts: task_info with the task record, info
 * with the order record, jslog with a list of log entries and adressArr with a list of location
 * points. task_info and info repeat several values, such as wupin, num, chepai and both addresses,
 * each under its own field. Times are longs in some nested classes and strings in others, so code
 * reading a time must check which class it comes from.
 */
package com.lanledex.driverport.model;

import java.util.List;

public class TransportDetailBean {
    /**
     * status : 1
     * info : 运输详情
     * data : {"task_info":{"id":7,"task_id":"26","cid":"6","uid":"2","name":"某某","ystype":1004,"wupin":"很多东西","from_adress":"323233cfssf","to_adress":"ghgvhgytyt","num":"3","chepai":"ccdf","start_img":"678","end_img":"578","start_time":1517204471,"end_time":1517204471,"fu_name":"很多名字","jiancha":"gfchgjhv"},"info":{"name2":"","uid":"2","cid":"6","adress":"b269fef033f7ee0194fceff43fb31c4c74f3917d","wupin":"很多东西","num":"3","chepai":"ccdf","status":"","wtf":"","xianlu_code":"wwe","paizhao":"","beizhu":"","fu_name":"很多名字","status_msg":"","id":"8","start_time":"1517204471","end_time":"1517204471","name":"某某","name2_id":"","orderid":"1517195384","from_adress":"323233cfssf","to_adress":"ghgvhgytyt","guize":"","luxian":"","wxdengji":"很好","code_stime":"1517204471","code_etime":"1517204471","center_adress":"啊啊啊","name_id":"2","name3":"bbbvb","fu_name2":"","fu_name3":"","name3_id":"21","ystype":"1004"},"jslog":[{"cid":"6","id":"2","name":"某某","note":"dd","task_id":"7","phone":"","stime":1517220162,"etime":1517220167}],"adressArr":[{"id":"2","jd":"","wd":"","addtime":"1518000000"}]}
     */

    public int status;
    public String info;
    public DataBean data;

    /**
     * Each of the four fields starts null and stays null unless something fills it.
     */
    public static class DataBean {
        /**
         * task_info : {"id":7,"task_id":"26","cid":"6","uid":"2","name":"某某","ystype":1004,"wupin":"很多东西","from_adress":"323233cfssf","to_adress":"ghgvhgytyt","num":"3","chepai":"ccdf","start_img":"678","end_img":"578","start_time":1517204471,"end_time":1517204471,"fu_name":"很多名字","jiancha":"gfchgjhv"}
         * info : {"name2":"","uid":"2","cid":"6","adress":"b269fef033f7ee0194fceff43fb31c4c74f3917d","wupin":"很多东西","num":"3","chepai":"ccdf","status":"","wtf":"","xianlu_code":"wwe","paizhao":"","beizhu":"","fu_name":"很多名字","status_msg":"","id":"8","start_time":"1517204471","end_time":"1517204471","name":"某某","name2_id":"","orderid":"1517195384","from_adress":"323233cfssf","to_adress":"ghgvhgytyt","guize":"","luxian":"","wxdengji":"很好","code_stime":"1517204471","code_etime":"1517204471","center_adress":"啊啊啊","name_id":"2","name3":"bbbvb","fu_name2":"","fu_name3":"","name3_id":"21","ystype":"1004"}
         * jslog : [{"cid":"6","id":"2","name":"某某","note":"dd","task_id":"7","phone":"","stime":1517220162,"etime":1517220167}]
         * adressArr : [{"id":"2","jd":"","wd":"","addtime":"1518000000"}]
         */

        public TaskInfoBean task_info;
        /**
         * This info field is the order record, separate from the top-level info message string.
         */
        public InfoBean info;
        public List<JslogBean> jslog;
        public List<AdressArrBean> adressArr;

        /**
         * Task record: id and ystype are ints, start_time and end_time are longs, and the rest are
         * strings.
         */
        public static class TaskInfoBean {
            /**
             * id : 7
             * task_id : 26
             * cid : 6
             * uid : 2
             * name : 某某
             * ystype : 1004
             * wupin : 很多东西
             * from_adress : 323233cfssf
             * to_adress : ghgvhgytyt
             * num : 3
             * chepai : ccdf
             * start_img : 678
             * end_img : 578
             * start_time : 1517204471
             * end_time : 1517204471
             * fu_name : 很多名字
             * jiancha : gfchgjhv
             */

            public int id;
            public String task_id;
            public String cid;
            public String uid;
            public String name;
            /**
             * ystype is an int here and in InfoBean, though the sample sends 1004 as a number in
             * task_info and as the string "1004" in info.
             */
            public int ystype;
            public String wupin;
            public String from_adress;
            public String to_adress;
            public String num;
            public String chepai;
            public String start_img;
            public String end_img;
            public long start_time;
            public long end_time;
            public String fu_name;
            public String jiancha;
        }

        /**
         * Order record: only start_time and end_time are longs and ystype is an int. code_stime
         * and code_etime stay strings even though the sample gives them the same digits as
         * start_time.
         */
        public static class InfoBean {
            /**
             * name2 :
             * uid : 2
             * cid : 6
             * adress : b269fef033f7ee0194fceff43fb31c4c74f3917d
             * wupin : 很多东西
             * num : 3
             * chepai : ccdf
             * status :
             * wtf :
             * xianlu_code : wwe
             * paizhao :
             * beizhu :
             * fu_name : 很多名字
             * status_msg :
             * id : 8
             * start_time : 1517204471
             * end_time : 1517204471
             * name : 某某
             * name2_id :
             * orderid : 1517195384
             * from_adress : 323233cfssf
             * to_adress : ghgvhgytyt
             * guize :
             * luxian :
             * wxdengji : 很好
             * code_stime : 1517204471
             * code_etime : 1517204471
             * center_adress : 啊啊啊
             * name_id : 2
             * name3 : bbbvb
             * fu_name2 :
             * fu_name3 :
             * name3_id : 21
             * ystype : 1004
             */

            public String name2;
            public String uid;
            public String cid;
            public String wupin;
            public String num;
            public String chepai;
            public String status;
            public String wtf;
            public String xianlu_code;
            public String paizhao;
            public String beizhu;
            public String fu_name;
            public String status_msg;
            public String id;
            public long start_time;
            public long end_time;
            public String name;
            public String name2_id;
            /**
             * orderid is a string, so its digits are kept as text and never handled as a number
             * here.
             */
            public String orderid;
            public String from_adress;
            public String to_adress;
            public String guize;
            public String luxian;
            public String wxdengji;
            public String code_stime;
            public String code_etime;
            public String center_adress;
            public String name_id;
            public String name3;
            public String fu_name2;
            public String fu_name3;
            public String name3_id;
            public int ystype;
        }

        /**
         * One log entry. stime and etime are longs, so with the sample values etime minus stime is
         * 1517220167 minus 1517220162, which is 5.
         */
        public static class JslogBean {
            /**
             * cid : 6
             * id : 2
             * name : 某某
             * note : dd
             * task_id : 7
             * phone :
             * stime : 1517220162
             * etime : 1517220167
             */

            public String cid;
            public String id;
            public String name;
            public String note;
            public String task_id;
            public String phone;
            public long stime;
            public long etime;
        }

        /**
         * One location point. jd and wd are strings and may be empty, as in the sample. addtime is
         * an int, whose maximum of 2147483647 is above the sample's 1518000000. now_adress and
         * xclog_id have no sample value and stay null unless filled.
         */
        public static class AdressArrBean {
            /**
             * id : 2
             * jd :
             * wd :
             * addtime : 1518000000
             */

            public int addtime;
            public String id;
            public String jd;
            public String wd;
            public String now_adress;
            public String xclog_id;
        }
    }
}
