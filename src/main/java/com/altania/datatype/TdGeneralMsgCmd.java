/*
 * Message command naming a source package as a String and a destination package as an Object. It
 * also carries event data typed Object, an event id and an event level.
 */
package com.altania.datatype;

public class TdGeneralMsgCmd {
    private Object destPkgName;
    private Object eventData;
    private int eventId;
    /**
     * eventLevel has a setter but no getter, unlike the other four fields.
     */
    private int eventLevel;
    private String srcPkgName;

    public Object getDestPkgName() {
        return destPkgName;
    }

    public Object getEventData() {
        return eventData;
    }

    public int getEventId() {
        return eventId;
    }

    public String getSrcPkgName() {
        return srcPkgName;
    }

    public void setDestPkgName(Object data) {
        this.destPkgName = data;
    }

    public void setEventData(Object data) {
        this.eventData = data;
    }

    public void setEventId(int value) {
        this.eventId = value;
    }

    public void setEventLevel(int value) {
        this.eventLevel = value;
    }

    public void setSrcPkgName(String data) {
        this.srcPkgName = data;
    }

}
