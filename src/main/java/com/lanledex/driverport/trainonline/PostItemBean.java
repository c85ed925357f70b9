package com.lanledex.driverport.trainonline;

/**
 * 一道题的作答，按题目顺序转成 JSON 提交
 */
public class PostItemBean {

    private String over;

    public String getOver() {
        return over;
    }
}
