/*
 * Describes a summary block by data length, data type and an isHasData int; only dataLength has a
 * getter.
 */
package com.altania.datatype;

public class CommonDictFileSummaryInfo {
    private int dataLength;
    private int dataType;
    private int isHasData;

    public int getDataLength() {
        return dataLength;
    }

    public void setDataLength(int value) {
        this.dataLength = value;
    }

    public void setDataType(int value) {
        this.dataType = value;
    }

    public void setIsHasData(int value) {
        this.isHasData = value;
    }

}
