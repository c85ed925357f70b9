/*
 * Maps a reply with a top-level status code, an info message and a data object whose list holds
 * RiskAndDangerBean records.
 */
package com.lanledex.driverport.model;

import java.util.ArrayList;

/**
 * 风险分级管控------风险管理列表部分------隐患管理的详情list对象
 */
public class RiskAndDangerListResult {

    /**
     * {"status":1,"info":"成功","data":{"list":[{"id":"4","jc_id":"1","type":"汽车","adress":"","level":"一般风险","bz":"岗位","msg":"","zruser":"技术部","zruser_uid":"4","name":"运输","org":"排查组织","hg":"汇报","cuoshi":"安全隐患措施","csusers":"某某","csusers_uid":"2","gangwei":"台车","gwusers":"某某","gwusers_uid":"2","jc_users":null,"jc_uids":null,"jc_time":"1516420800","cid":"6","is_send":"0","f_id":"0","uid":"2","status":"1","createtime":"1516423566","jc_status":"1","fxtype":"自主上报","addtime":"1516423578"}]}}
     */

    public int status;
    public String info;
    public ChildBean data;

    public static class ChildBean {
        /**
         * Declared as ArrayList rather than List; it stays null unless something fills it.
         */
        public ArrayList<RiskAndDangerBean> list;


    }
}
