/*
 * Key for a pending callback, made of a device id, service id, command id, optional index and a
 * source tag, plus a creation timestamp. equals treats a null deviceId or null index on the
 * left-hand key, a left-hand serviceId of -1, and a from of TD_ALL on either side as wildcards,
 * while commandId must always match.
 */
package com.altania.wear;

public class TdCallbackKey {
    public String from;
    public String index;
    public String deviceId;
    public long time;
    public int serviceId;
    public int commandId;

    /**
     * from starts as TD_ALL, which matches any source; time is set here and is not used by equals
     * or hashCode.
     */
    public TdCallbackKey(String deviceId, int serviceId, int commandId) {
        this.from = "TD_ALL";
        this.deviceId = deviceId;
        this.serviceId = serviceId;
        this.commandId = commandId;
        this.time = System.currentTimeMillis();
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            TdCallbackKey that = (TdCallbackKey)o;
            if(this.commandId != that.commandId) {
                return false;
            } else {
                // Wildcards apply only from this side. A key with a null deviceId equals one whose
                // deviceId is "x", but the reverse comparison returns false.
                if(this.deviceId != null && !this.deviceId.equals(that.deviceId)) {
                    return false;
                }

                if(this.serviceId != -1 && this.serviceId != that.serviceId) {
                    return false;
                }

                if(this.from != null && !this.from.equals(that.from) && !"TD_ALL".equalsIgnoreCase(this.from) && !"TD_ALL".equalsIgnoreCase(that.from)) {
                    return false;
                }

                return this.index == null?true:this.index.equals(that.index);
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        int result = 17;
        result = 31 * result + this.commandId;
        result = 31 * result + this.serviceId;
        result = 31 * result + (this.deviceId == null?0:this.deviceId.hashCode());
        // A null index and an index of TD_ALL in any letter case both contribute 0.
        result = 31 * result + (this.index == null|| "TD_ALL".equalsIgnoreCase(this.index)?0:this.index.hashCode());
        return result;
    }

    public String toString() {
        if(this.deviceId != null) {
            // Keeps only the last four characters of deviceId. For example, "AB:CD:EF:12" with
            // service 3, command 7 and no index prints as "F:12_3_7_null_TD_ALL"; shorter ids are
            // kept whole.
            int start = Math.max(0, this.deviceId.length() - 4);
            int end = Math.max(0, this.deviceId.length());
            return this.deviceId.substring(start, end) + "_" + this.serviceId + "_" + this.commandId + "_" + this.index + "_" + this.from;
        } else {
            return this.deviceId + "_" + this.serviceId + "_" + this.commandId + "_" + this.index + "_" + this.from;
        }
    }
}
