/*
 * One entry of summary data: an int key, its value as text, and an int valueType that can be set
 * but has no getter.
 */
package com.altania.datatype;

public class CommonDictFileSummaryData {
    private int key;
    private String value;
    private int valueType;

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(int value) {
        this.key = value;
    }

    public void setValue(String text) {
        this.value = text;
    }

    public void setValueType(int value) {
        this.valueType = value;
    }

}
