/*
 * Maps the statistics reply: status and info at the top, and data holding four counter groups.
 */
package com.lanledex.driverport.model;

/**
 * 风险管理-------统计决策
 */

public class RiskAndDangerStatisticsResult {


    /**
     * status : 1
     * info : 成功
     * data : {"fkuser":{"no":0,"yes":0,"wait":0,"over":0,"rate":0,"clear":0},"yhuser":{"no":0,"yes":0,"wait":0,"over":0,"rate":0,"clear":0},"yhstatus":{"no":0,"yes":0,"wait":0,"over":0,"rate":0,"clear":0},"gkstatus":{"no":0,"yes":0,"wait":0,"over":0,"rate":0,"clear":0}}
     */

    public int status;
    public String info;
    public RiskAndDangerStatisticsBean data;

    /**
     * fkuser, yhuser, yhstatus and gkstatus all use StatisticsBean, so a field added there appears
     * in each of the four groups.
     */
    public static class RiskAndDangerStatisticsBean {
        /**
         * no : 0
         * yes : 0
         * wait : 0
         * over : 0
         * rate : 0
         * clear : 0
         */

        public StatisticsBean fkuser;
        public StatisticsBean yhuser;
        public StatisticsBean yhstatus;
        public StatisticsBean gkstatus;


    }
}
