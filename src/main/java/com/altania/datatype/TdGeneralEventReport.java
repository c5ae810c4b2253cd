/*
 * Event report holding an int event type, an int subCmd and a string value. Each has a getter and
 * setter that store and return it unchanged.
 */
package com.altania.datatype;

public class TdGeneralEventReport {
    private int eventType;
    private int subCmd;
    private String value;

    public int getEventType() {
        return eventType;
    }

    public int getSubCmd() {
        return subCmd;
    }

    public String getValue() {
        return value;
    }

    public void setEventType(int value) {
        this.eventType = value;
    }

    public void setSubCmd(int value) {
        this.subCmd = value;
    }

    public void setValue(String text) {
        this.value = text;
    }

}
