package com.lanledex.driverport.model;

import java.util.List;

/**
 * 危险源辨识
 */
public class SafeCardItemBeam {

    /**
     * status : 1
     * info : 成功
     * data : [{"id":"20","code_id":"42","code":"无","cn_name":"检车工/辆","uid":"56","cid":"60","type":"车辆安全","en_name":"vehicle examiner","un_code":""}]
     * count_page : 1
     */

    public int status;
    public String info;
    public int count_page;
    /**
     * count_page is a page count, and data holds only the rows of the page that was requested.
     */
    public List<DataBean> data;

    public static class DataBean {
        /**
         * id : 20
         * code_id : 42
         * code : 无
         * cn_name : 检车工/辆
         * uid : 56
         * cid : 60
         * type : 车辆安全
         * en_name : vehicle examiner
         * un_code :
         */

        public int id;
        public String code_id;
        public String code;
        public String cn_name;
        public String uid;
        public String cid;
        public String type;
        public String en_name;
        public String un_code;
        public int is_sc;


    }
}
