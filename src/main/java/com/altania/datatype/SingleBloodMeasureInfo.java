/*
 * Builds a single blood-pressure measurement message for Gson: callers set version, msgType and a
 * nested body carrying eventId. Each JSON key matches its field name.
 */
package com.altania.datatype;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 单次血压测量信息
 */
public class SingleBloodMeasureInfo {

    /**
     * This is a non-static inner class, so a body can only be created through an outer instance,
     * for example info.new BloodMeasureMsgBody().
     */
    public class BloodMeasureMsgBody {

        public void setEventId(int eventId) {
            this.eventId = eventId;
        }

        @SerializedName("eventId")
        @Expose
        int eventId;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setMsgBody(BloodMeasureMsgBody msgBody) {
        this.msgBody = msgBody;
    }

    @SerializedName("version")
    @Expose
    int version;

    @SerializedName("msgType")
    @Expose
    int msgType;

    @SerializedName("msgBody")
    @Expose
    BloodMeasureMsgBody msgBody;

}
