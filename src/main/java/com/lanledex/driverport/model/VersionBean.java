package com.lanledex.driverport.model;

/**
 * 获取网络版本实体
 */
public class VersionBean {

    /**
     * status : 1
     * info : 成功
     * data : {"url":"","msg":"1.快捷方式2.修复部分其他BUG"}
     */

    public int status;
    public String info;
    public DataBean data;

    public static class DataBean {
        /**
         * url :
         * msg : 1.快捷方式2.修复部分其他BUG
         */

        /**
         * url can be an empty string, as in the sample, so check it before starting a download.
         */
        public String url;
        public String msg;
    }
}
