package com.lanledex.driverport.model;

import java.util.List;

/**
 * 工作汇报数据
 */
public class WorkPicBean {
    /**
     * {
     * "status":1,
     * "info":"成功",
     * "data":[
     * {
     * "_child":true,
     * "id":"1",
     * "title":"质量职责",
     * "fid":"0",
     * "img":"",
     * "uid":"2",
     * "cid":"6",
     * "wid":"0",
     * "time":"1516859980",
     * "status":"1",
     * "f_name":"父级",
     * "fids":"",
     * "msg":"",
     * "name":"某某",
     * "level":0,
     * "stime":"1516856347",
     * "etime":"1516859980",
     * "s_time":"",
     * "o_time":""
     * }
     * ]
     * }
     */

    public int status;
    public String info;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * _child : true
         * id : 1
         * title : 质量职责
         * fid : 0
         * img :
         * uid : 2
         * cid : 6
         * wid : 0
         * time : 1516859980
         * status : 1
         * f_name : 父级
         * fids :
         * msg :
         * name : 某某
         * level : 0
         * stime : 1516856347
         * etime : 1516859980
         * s_time :
         * o_time :
         */

        public boolean _child;
        public int id;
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
        public int level;
        public String stime;
        public String etime;
        /**
         * s_time and o_time are text, as the sample sends them: seconds, or empty while unset.
         */
        public String s_time;
        public String o_time;
    }
}
