package com.altania.tddeviceconfigmgr.advertise;

public class ScanRecordUtils {
    public Object getManufacturerSpecificData() {
        return null;
    }

    public String getServiceData() {
        return null;
    }

    public static com.altania.tddeviceconfigmgr.advertise.ScanRecordUtils parseFromBytes(byte[] bytes) {
        return null;
    }

}
