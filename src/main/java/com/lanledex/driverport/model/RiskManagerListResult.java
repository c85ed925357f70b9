/*
 * Maps the reply for the risk management list request. status and info sit at the top, and data
 * holds a count and a list of RiskAndDangerBean records, the same bean that
 * RiskAndDangerListResult uses. Because those beans are Parcelable, a single record from this list
 * can be handed to another Android component.
 */
package com.lanledex.driverport.model;

import java.util.List;

/**
 * 风险分级管控------风险管理的list请求
 */

public class RiskManagerListResult {

    /**
     * status : 1
     * info : 成功
     * data : {"count":2,"list":[{"id":"1","jc_id":"1","type":"普通工单","adress":"陕西省西安市雁塔区西北政法大学(长安校区)","level":"普通","bz":"照组织机构","msg":"ccc","zruser":"技术部","zruser_uid":"4","name":"风险名称","org":"巡查组织","hg":"盖章确认","cuoshi":"测试数据测试数据测试数据测试数据测试数据","jc_users":null,"jc_uids":null,"jc_time":"0","cid":"6","is_send":"0","f_id":"0","uid":"2","status":"1","createtime":"1509422379","jc_status":"1","fxtype":"自主上报","addtime":"1509422379","csusers":"某某","csusers_uid":"2","gangwei":"客座","gwusers":"某某","gwusers_uid":"3"},{"id":"10","jc_id":"7","type":"井下工单","adress":"陕西省西安市雁塔区西北政法大学(长安校区)","level":"一般风险","bz":"系统生成的标准","msg":"现场可以发现锈迹","zruser":"1","zruser_uid":"技术部","name":"提升工器具失修损坏","org":"部门","hg":"汇报","cuoshi":"工器具存放在仓库内，不按规定对工器具进行维保","jc_users":null,"jc_uids":null,"jc_time":"0","cid":"6","is_send":"0","f_id":"0","uid":"5","status":"1","createtime":"1512528908","jc_status":"1","fxtype":"库处人员安全隐患缺陷排查风险","addtime":"1512528908","csusers":"某某","csusers_uid":"4","gangwei":"井下一车间","gwusers":"某某","gwusers_uid":"1"}]}
     */

    public int status;
    public String info;
    public RiskManagerListBean data;

    /**
     * count is a separate number from the list's size. In the sample both are 2, but nothing here
     * keeps them equal.
     */
    public static class RiskManagerListBean {
        /**
         * count : 2
         * list : [{"id":"1","jc_id":"1","type":"普通工单","adress":"陕西省西安市雁塔区西北政法大学(长安校区)","level":"普通","bz":"照组织机构","msg":"ccc","zruser":"技术部","zruser_uid":"4","name":"风险名称","org":"巡查组织","hg":"盖章确认","cuoshi":"测试数据测试数据测试数据测试数据测试数据","jc_users":null,"jc_uids":null,"jc_time":"0","cid":"6","is_send":"0","f_id":"0","uid":"2","status":"1","createtime":"1509422379","jc_status":"1","fxtype":"自主上报","addtime":"1509422379","csusers":"某某","csusers_uid":"2","gangwei":"客座","gwusers":"某某","gwusers_uid":"3"},{"id":"10","jc_id":"7","type":"井下工单","adress":"陕西省西安市雁塔区西北政法大学(长安校区)","level":"一般风险","bz":"系统生成的标准","msg":"现场可以发现锈迹","zruser":"1","zruser_uid":"技术部","name":"提升工器具失修损坏","org":"部门","hg":"汇报","cuoshi":"工器具存放在仓库内，不按规定对工器具进行维保","jc_users":null,"jc_uids":null,"jc_time":"0","cid":"6","is_send":"0","f_id":"0","uid":"5","status":"1","createtime":"1512528908","jc_status":"1","fxtype":"库处人员安全隐患缺陷排查风险","addtime":"1512528908","csusers":"某某","csusers_uid":"4","gangwei":"井下一车间","gwusers":"某某","gwusers_uid":"1"}]
         */

        public int count;
        /**
         * Declared as List, so the concrete list type is whatever fills it; it is null until
         * filled.
         */
        public List<RiskAndDangerBean> list;
    }
}
