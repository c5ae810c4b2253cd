package com.altania.tdservicesmgr.manager;

import com.altania.tdcommonmodel.datatypes.DeviceInfo;

public class DataReceivedResponse {
    private DataReceivedResponse() {
    }

    /**
     * Data from a device is handled when it names a device and holds at least service and command.
     */
    public static boolean responseDataReceived(DeviceInfo deviceInfo, byte[] data) {
        return deviceInfo != null && data != null && data.length >= 2;
    }
}
