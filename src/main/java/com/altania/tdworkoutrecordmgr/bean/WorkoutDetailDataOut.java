/*
 * Pairs one WorkoutDetailFH frame header with the list of WorkoutDetailData samples it covers.
 * Both are stored by reference and have no getters here.
 */
package com.altania.tdworkoutrecordmgr.bean;

public class WorkoutDetailDataOut {
    private com.altania.tdworkoutrecordmgr.bean.WorkoutDetailFH frameHeader;
    private java.util.List<com.altania.tdworkoutrecordmgr.bean.WorkoutDetailData> listData;

    public void setFrameHeader(com.altania.tdworkoutrecordmgr.bean.WorkoutDetailFH workoutDetailFH) {
        this.frameHeader = workoutDetailFH;
    }

    public void setListData(java.util.List<com.altania.tdworkoutrecordmgr.bean.WorkoutDetailData> list) {
        this.listData = list;
    }

}
