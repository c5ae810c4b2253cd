// A plain stand-in of the calrovia BLE scale SDK parts not in the tree, written for this
// project: no scale is reachable here, so searches find nothing and connects fail.
package com.calrovia.android.ble.core.log;

public class LogEntry {

    public enum Priority {
        INFO,
        ERROR
    }

    private final String appId;
    private final String userId;
    private final String deviceId;
    private final String mac;
    private final LogChannel type;
    private final Priority priority;
    private final long ts;
    private final String content;

    public LogEntry(String appId, String userId, String deviceId, String mac, LogChannel type, Priority priority,
                    long ts, String content) {
        this.appId = appId;
        this.userId = userId;
        this.deviceId = deviceId;
        this.mac = mac;
        this.type = type;
        this.priority = priority;
        this.ts = ts;
        this.content = content;
    }

    public String getAppId() {
        return appId;
    }

    public String getUserId() {
        return userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getMac() {
        return mac;
    }

    public LogChannel getType() {
        return type;
    }

    public Priority getPriority() {
        return priority;
    }

    public long getTs() {
        return ts;
    }

    public String getContent() {
        return content;
    }
}
