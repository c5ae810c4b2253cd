/*
 * Plain key/value pair of strings, with getters and setters that neither validate nor transform
 * the text.
 */
package com.altania.datatype;

public class GeneralDataStruct {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String text) {
        this.key = text;
    }

    public void setValue(String text) {
        this.value = text;
    }

}
