package com.lanledex.driverport.model;

import java.util.List;

/**
 * 工作汇报
 */
public class WorkFinishBean {
    /**
     * "status:1,info:,成功",
     * "data":{
     * "top_list":[
     * {
     * "id":"1",
     * "name":"质量职责",
     * "status":"1",
     * "uid":"2",
     * "cid":"6",
     * "wid":"0"
     * }
     * ],
     * "xia_list":[
     * {
     * "id":"88",
     * "title":"底部1",
     * "fid":"1",
     * "img":"ss",
     * "uid":"2",
     * "cid":"6",
     * "wid":"0",
     * "time":"1516879917",
     * "status":"-1",
     * "f_name":"质量职责",
     * "fids":"",
     * "msg":"sdf 索尼的法国 ",
     * "name":"某某",
     * "stime":"1516879917",
     * "etime":"1516879917",
     * "s_time":"33d",
     * "o_time":"5ff"
     * }
     * ]
     * }
     */

    public int status;
    public String info;
    public DataBean data;

    public static class DataBean {
        public List<WorkTopBean> top_list;
        /**
         * xia_list items refer to their top_list entry through fid, which in the sample matches
         * top_list id "1".
         */
        public List<XiaListBean> xia_list;


        public static class XiaListBean {
            /**
             * id : 88
             * title : 底部1
             * fid : 1
             * img : ss
             * uid : 2
             * cid : 6
             * wid : 0
             * time : 1516879917
             * status : -1
             * f_name : 质量职责
             * fids :
             * msg : sdf 索尼的法国
             * name : 某某
             * stime : 1516879917
             * etime : 1516879917
             * s_time : 33d
             * o_time : 5ff
             */

            public String id;
            public String title;
            public String fid;
            public String img;
            public String uid;
            public String cid;
            public String wid;
            public String f_name;
            public String fids;
            public String msg;
            public String name;
            public long stime;
            public long etime;
            public String s_time;
            /**
             * o_time is text, as the sample sends it; the finish time in seconds, and text that is
             * no number counts as unfinished.
             */
            public String o_time;
        }
    }
}
