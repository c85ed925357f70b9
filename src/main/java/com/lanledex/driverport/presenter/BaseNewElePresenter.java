package com.lanledex.driverport.presenter;

//新建电子运单提交
public interface BaseNewElePresenter {

    /**
     * 参数按新建运单页面传入的顺序：挂车牌照、第三方、货物名称、数量/吨位、出发地点、目的地点、出发时间、
     * 到达时间、指定车辆、路线(1普通 2快速 3经济)、三个司机的名字和uid、途经地点、备注、危险等级、
     * 是否需要拍照(1需要 0不需要)
     */
    void commit(String attachCarNum, String thirdTeam, String goodsName, String numWeight,
                String startDot, String endTarget, String startTime, String overTime,
                String carNum, int lineType, String name, String nameId,
                String name2, String nameId2, String name3, String nameId3,
                String throughDot, String extra, String dangerRank, int isCamera);
}
