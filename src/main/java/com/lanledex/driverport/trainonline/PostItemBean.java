/*
 * Holds one answer to submit: the question id and the chosen letter A to D, both null until
 * TestAdapter records a choice.
 */
package com.lanledex.driverport.trainonline;

/**
 * 一道题的作答，按题目顺序转成 JSON 提交
 */
public class PostItemBean {

    private String id;
    private String over;

    public void setId(String id) {
        this.id = id;
    }

    public void setOver(String over) {
        this.over = over;
    }

    public String getOver() {
        return over;
    }
}
