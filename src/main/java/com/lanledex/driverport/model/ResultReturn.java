/*
 * Carries status, info, a token string and one UserInfo.ListBean record.
 */
package com.lanledex.driverport.model;

/**
 * json格式返回参数分析
 */
public class ResultReturn {

    public String info;
    public UserInfo.ListBean member_info;
    public int status;
    public String token;
}
