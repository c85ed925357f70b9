package com.lanledex.driverport.presenter;

//新增一条每日学习笔记
public interface DayStudyPresenter {

    /**
     * Every field is a string, including the scores and counts, so no arithmetic is done here.
     */
    void submit(String xuexiId, String lastId, String score, String lostScore, String rightCount, String wrongCount, String topicCount);

}
