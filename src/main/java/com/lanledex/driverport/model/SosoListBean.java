package com.lanledex.driverport.model;

import java.util.List;

/**
 * 出车报告的实体类
 */
public class SosoListBean {

    /**
     * status : 1
     * info : 成功
     * list : [{"id":"9","cid":"1","status":1,"addtime":1512527116,"adress":null,"jb_name":"某某","jb_uid":"2","jb_phone":"","z_name":"","z_uid":"0","z_bumen":"","z_overtime":"0","o_name":"","o_uid":"0","o_overtime":"0","msg":"u6io","z_msg":"","o_msg":"","img1":"","img2":"","img3":"","img4":"","o_img1":"","o_img2":"","o_img3":"","o_img4":"","o_img5":"","note":"","q_name":"某某","q_uid":"2","q_overtime":"1512540047","q_msg":"1234567ujiop886uiop","is_ok":"0"}]
     */

    public int status;
    public String info;
    /**
     * The items sit under the key list, not data.
     */
    public List<ListBean> list;

    public static class ListBean {
        /**
         * id : 9
         * cid : 1
         * status : 1
         * addtime : 1512527116
         * adress : null
         * jb_name : 某某
         * jb_uid : 2
         * jb_phone :
         * z_name :
         * z_uid : 0
         * z_bumen :
         * z_overtime : 0
         * o_name :
         * o_uid : 0
         * o_overtime : 0
         * msg : u6io
         * z_msg :
         * o_msg :
         * img1 :
         * img2 :
         * img3 :
         * img4 :
         * o_img1 :
         * o_img2 :
         * o_img3 :
         * o_img4 :
         * o_img5 :
         * note :
         * q_name : 某某
         * q_uid : 2
         * q_overtime : 1512540047
         * q_msg : 1234567ujiop886uiop
         * is_ok : 0
         */

        public String id;
        public String cid;
        public int status;
        /**
         * addtime is a long of epoch seconds. The other times, z_overtime, o_overtime and
         * q_overtime, are text, and "0" means no value.
         */
        public long addtime;
        /**
         * adress can arrive as null, as the sample shows, so check it before display.
         */
        public String adress;
        public String jb_name;
        public String jb_uid;
        public String jb_phone;
        public String z_name;
        public String z_uid;
        public String z_bumen;
        public String z_overtime;
        public String o_overtime;
        public String msg;
        public String z_msg;
        public String o_msg;
        public String img1;
        public String img2;
        public String img3;
        public String img4;
        public String o_img1;
        public String o_img2;
        public String o_img3;
        public String o_img4;
        public String o_img5;
        public String note;
        public String q_uid;
        public String q_overtime;
        public String q_msg;
        public String is_ok;
    }
}
