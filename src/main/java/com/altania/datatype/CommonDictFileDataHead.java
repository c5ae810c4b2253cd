/*
 * Header for a data section: start and end times as ints, a detail data length, a reserve string
 * and a nested CommonDictFileSummaryInfo. Every field except reserve can be read back.
 */
package com.altania.datatype;

public class CommonDictFileDataHead {
    private int detailDataLen;
    private int endTime;
    private String reserve;
    private int startTime;
    /**
     * Held by reference: setSummaryDataInfo stores the given object itself, so later changes to
     * that object show here. Null is accepted and returned as null by the getter.
     */
    private com.altania.datatype.CommonDictFileSummaryInfo summaryDataInfo;

    public int getDetailDataLen() {
        return detailDataLen;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getStartTime() {
        return startTime;
    }

    public com.altania.datatype.CommonDictFileSummaryInfo getSummaryDataInfo() {
        return summaryDataInfo;
    }

    public void setDetailDataLen(int value) {
        this.detailDataLen = value;
    }

    public void setEndTime(int value) {
        this.endTime = value;
    }

    public void setReserve(String text) {
        this.reserve = text;
    }

    public void setStartTime(int value) {
        this.startTime = value;
    }

    public void setSummaryDataInfo(com.altania.datatype.CommonDictFileSummaryInfo commonDictFileSummaryInfo) {
        this.summaryDataInfo = commonDictFileSummaryInfo;
    }

}
