package com.lanledex.driverport.model;

/**
 * 安全风险卡详情
 */

public class SafeCardDetailBean {

    /**
     * status : 1
     * info : 成功
     * data : {"id":"7","cn_name":"抛石伤人危险辨识卡","en_name":"","type":"事故预防","code":"无","cid":"60","danger":"1.拨道操作时两侧同时使用拨杆对称拨动星；\n2.抛石时，各操作人员在相关负责人的指挥下协调配合；\n3.人员不得站在物体两侧过“通道”；","un_code":"","help":"1.开展隐患排查，发现未清除的小块落石，进行清除和记录；\n2.特殊情况要在现场设置明显标志警戒线；","lost":"隐患1：未设置通道；\n隐患2：拨道操作时未对称拨动；\n隐患3：人位于物体侧方；\n隐患4：信号对讲不清；","is_sc":1}
     */

    public int status;
    public String info;
    /**
     * data is a single object here, not a list.
     */
    public DataBean data;

    public static class DataBean {
        /**
         * id : 7
         * cn_name : 抛石伤人危险辨识卡
         * en_name :
         * type : 事故预防
         * code : 无
         * cid : 60
         * danger : 1.拨道操作时两侧同时使用拨杆对称拨动星；
         2.抛石时，各操作人员在相关负责人的指挥下协调配合；
         3.人员不得站在物体两侧过“通道”；
         * un_code :
         * help : 1.开展隐患排查，发现未清除的小块落石，进行清除和记录；
         2.特殊情况要在现场设置明显标志警戒线；
         * lost : 隐患1：未设置通道；
         隐患2：拨道操作时未对称拨动；
         隐患3：人位于物体侧方；
         隐患4：信号对讲不清；
         * is_sc : 1
         */

        public String id;
        public String cn_name;
        public String en_name;
        public String type;
        public String code;
        public String cid;
        public String danger;
        public String un_code;
        public String help;
        public String lost;
        /**
         * is_sc is the only numeric field in this class. Every other value, id and cid included,
         * is kept as text.
         */
        public int is_sc;
    }
}
